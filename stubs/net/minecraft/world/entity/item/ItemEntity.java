// Stand-in for Minecraft's ItemEntity: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Drifts a stack by its velocity, counting down pickup delay until it despawns.
 */
public class ItemEntity extends Entity implements TraceableEntity {
    private static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("minecraft:item");
    private static final int LIFETIME = 6000;

    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;
    private UUID thrower;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(TYPE, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32052_(UUID thrower) {
        this.thrower = thrower;
    }

    @Override
    public Entity m_19749_() {
        return thrower == null ? null : m_9236_().m_46003_(thrower);
    }

    // hasPickUpDelay
    public boolean m_32063_() {
        return pickupDelay > 0;
    }

    public void m_32061_() {
        this.pickupDelay = 0;
    }

    // a display-only copy: it cannot be picked up and goes away after a second
    public void m_32065_() {
        this.pickupDelay = Short.MAX_VALUE;
        this.age = LIFETIME - 20;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Unlike the game's item entity, this stub applies no gravity or drag, only the current
        // velocity.
        m_6034_(m_20185_() + m_20184_().f_82479_, m_20186_() + m_20184_().f_82480_, m_20189_() + m_20184_().f_82481_);
        if (pickupDelay > 0 && pickupDelay != Short.MAX_VALUE) pickupDelay--;
        if (++age >= LIFETIME || item.m_41619_()) m_146870_();
    }
}
