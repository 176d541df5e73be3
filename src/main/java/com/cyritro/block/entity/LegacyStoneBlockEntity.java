/*
 * Block entity that holds four text values for a stone block (a UUID string, a message, a date
 * string and a username) and saves them to, and loads them from, its NBT under fixed keys.
 */
package com.cyritro.block.entity;

import com.cyritro.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LegacyStoneBlockEntity extends BlockEntity {

    private static final String NBT_UUID = "mcuuid";
    private static final String NBT_MESSAGE = "message";
    private static final String NBT_DATE = "dateLastMsgWritten";
    private static final String NBT_USERNAME = "mcUsername";

    /**
     * Every field starts as an empty string rather than null, so saving a fresh entity writes four
     * empty strings.
     */
    private String mcUUID = "";
    private String message = "";
    private String dateLastMsgWritten = "";
    private String mcUsername = "";

    public LegacyStoneBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LEGACY_STONE_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Null is stored as an empty string. setChanged marks the entity so the new value gets saved.
     * The UUID is the only field with a setter here.
     */
    public void setMcUUID(String uuid) {
        this.mcUUID = uuid != null ? uuid : "";
        this.setChanged();
    }

    public String getMcUUID() { return this.mcUUID; }
    public String getMessage() { return this.message; }
    public String getDateLastMsgWritten() { return this.dateLastMsgWritten; }
    public String getMcUsername() { return this.mcUsername; }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putString(NBT_UUID, this.mcUUID);
        tag.putString(NBT_MESSAGE, this.message);
        tag.putString(NBT_DATE, this.dateLastMsgWritten);
        tag.putString(NBT_USERNAME, this.mcUsername);
    }

    /**
     * CompoundTag.getString gives an empty string for a missing key, so stored data that lacks a
     * key loads as empty rather than null.
     */
    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.mcUUID = tag.getString(NBT_UUID);
        this.message = tag.getString(NBT_MESSAGE);
        this.dateLastMsgWritten = tag.getString(NBT_DATE);
        this.mcUsername = tag.getString(NBT_USERNAME);
    }
}
