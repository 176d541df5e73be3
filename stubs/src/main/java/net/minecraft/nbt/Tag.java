// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;

public interface Tag {
    int TAG_LONG = 4;
    int TAG_STRING = 8;
    int TAG_COMPOUND = 10;
}
