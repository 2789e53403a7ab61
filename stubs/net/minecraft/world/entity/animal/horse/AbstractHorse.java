// Stand-in for Minecraft's AbstractHorse: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHorse extends Animal implements PlayerRideableJumping {
    protected boolean f_30510_;
    protected float f_30522_;
    private UUID ownerUUID;
    private boolean eating;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    public UUID m_21805_() {
        return ownerUUID;
    }

    public void m_30586_(UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    public LivingEntity m_269323_() {
        UUID id = m_21805_();
        return id == null ? null : m_9236_().m_46003_(id);
    }

    public void m_30661_(boolean eating) {
        this.eating = eating;
    }

    // mobInteract: a right click with an empty hand on a horse that has no rider climbs on (no mob has an age here, so
    // none is a baby); anything else is the mob's own answer
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (m_20160_() || !player.m_21120_(hand).m_41619_()) return super.m_6071_(player, hand);
        m_6835_(player);
        return m_9236_().f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
    }

    // doPlayerRide: the player climbs on
    protected void m_6835_(Player player) {
        if (!m_9236_().f_46443_) {
            player.m_146922_(m_146908_());
            player.m_146926_(m_146909_());
            player.m_20329_(this);
        }
    }

    protected void m_274498_(Player player, Vec3 travelVector) {
    }

    protected void m_245980_(float speed, Vec3 travelVector) {
    }

    protected void m_247525_() {
    }

    public boolean m_264410_() {
        return false;
    }

    @Override
    public boolean m_7132_() {
        // Always false, where the game lets a saddled horse jump.
        return false;
    }

    @Override
    public void m_7888_(int power) {
        // The game needs a saddle and clamps a negative power to 0; here a power of -90 gives a
        // scale of 0.
        this.f_30510_ = true;
        this.f_30522_ = power >= 90 ? 1.0F : 0.4F + 0.4F * power / 90.0F;
    }
}
