// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key, int type) {
        Object value = values.get(key);
        // Only long, string and compound values get a type id here. So the any-numeric id that
        // Minecraft's contains accepts never matches.
        int id = value instanceof Long ? TAG_LONG : value instanceof String ? TAG_STRING : value instanceof CompoundTag ? TAG_COMPOUND : 0;
        return value != null && id == type;
    }

    public void put(String key, Tag tag) { values.put(key, tag); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public long getLong(String key) { return values.get(key) instanceof Long value ? value : 0L; }
    public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    @Override
    public String toString() {
        StringJoiner snbt = new StringJoiner(",", "{", "}");
        values.forEach((key, value) -> snbt.add(key + ":" + (value instanceof String ? "\"" + value + "\"" : value instanceof Long ? value + "L" : value)));
        return snbt.toString();
    }
}
