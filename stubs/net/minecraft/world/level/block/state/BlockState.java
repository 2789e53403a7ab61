// Stand-in for Minecraft's BlockState: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.VoxelShape;

// One combination of property values of a block; StateDefinition keeps one instance per combination.
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block m_60734_() {
        return owner;
    }

    public boolean m_60713_(Block block) {
        return owner == block;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return owner.isInTag(tag);
    }

    public boolean m_60795_() {
        return owner.isAirBlock();
    }

    // requiresCorrectToolForDrops: the block drops nothing broken without the right tool
    public boolean m_60834_() {
        return owner.properties.requiresCorrectToolForDrops;
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        if (value.equals(values.get(property))) return this;
        Map<Property<?>, Comparable<?>> next = new HashMap<>(values);
        next.put(property, value);
        return owner.m_49965_().stateFor(next);
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return Collections.unmodifiableMap(values);
    }

    public FluidState m_60819_() {
        return owner.m_5888_(this);
    }

    public SoundType m_60827_() {
        return owner.getSoundType();
    }

    public boolean m_280555_() {
        return !m_60795_() && owner.hasCollision();
    }

    public boolean m_247087_() {
        return owner.isReplaceable();
    }

    public boolean m_60796_(BlockGetter level, BlockPos pos) {
        return owner.isRedstoneConductor(this, level, pos);
    }

    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
        return !m_60795_() && owner.hasCollision();
    }

    public boolean m_60634_(BlockGetter level, BlockPos pos, Entity entity) {
        return m_60783_(level, pos, Direction.UP);
    }

    // Collision is asked without an entity context.
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return owner.m_5939_(this, level, pos, null);
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return owner.m_7898_(this, level, pos);
    }

    public void onNeighborChange(LevelReader level, BlockPos pos, BlockPos neighbor) {
        owner.onNeighborChange(this, level, pos, neighbor);
    }

    public boolean getWeakChanges(LevelReader level, BlockPos pos) {
        return owner.getWeakChanges(this, level, pos);
    }

    // Forge's rotation with the level and position known.
    public BlockState rotate(LevelAccessor level, BlockPos pos, Rotation rotation) {
        return owner.m_6843_(this, rotation);
    }

    public BlockState m_60717_(Rotation rotation) {
        return owner.m_6843_(this, rotation);
    }

    // getDrops: no loot tables are loaded here, so a block drops its own item (the commonest table), if it has one.
    public List<ItemStack> m_287290_(LootParams.Builder params) {
        Item item = owner.m_5456_();
        return item == Items.f_41852_ ? List.of() : List.of(new ItemStack(item));
    }

    @Override
    public String toString() {
        // Properties print as a Java map in braces, in the map's own order, not in Minecraft's
        // bracketed comma-joined key=value form.
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}
