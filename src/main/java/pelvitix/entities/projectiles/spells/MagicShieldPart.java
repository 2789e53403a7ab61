/*
 * One piece of a MagicShieldEntity with a fixed size, which hands damage and item queries to its
 * parent. On the server, each tick, it looks for projectiles inside its box stretched along
 * m_20252_(1.0F). A projectile goes to applyEffect when it has no owner, when the shield has no
 * owner, or when its owner differs from the shield's owner and PlayerEvents.areNotPremade returns
 * true for the pair. The part reads and writes no tag data and reports itself as not savable.
 */
package pelvitix.entities.projectiles.spells;

import pelvitix.IDimeritium;
import pelvitix.events.PlayerEvents;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.entity.PartEntity;

public class MagicShieldPart extends PartEntity<MagicShieldEntity> {

    public final MagicShieldEntity parentMob;
    public final String name;
    private final EntityDimensions size;

    public MagicShieldPart(MagicShieldEntity entity, String name, float width, float height) {
        super(entity);
        // size is assigned before m_6210_ runs because m_6972_ returns this field.
        this.size = EntityDimensions.m_20395_(width, height);
        this.m_6210_();
        this.parentMob = entity;
        this.name = name;
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag compound) {
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
    }

    public boolean m_6087_() {
        return false;
    }

    @Nullable
    public ItemStack m_142340_() {
        return this.parentMob.m_142340_();
    }

    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Returns false when m_6673_ accepts the source; otherwise it returns the parent's m_6469_
        // result, so hits on any part go to the one shield.
        return this.m_6673_(pSource) ? false : this.parentMob.m_6469_(pSource, pAmount);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {

            // Calculate a bounding box relative to the MagicShieldPart
            BlockPos frontPos = BlockPos.m_274561_(this.m_20185_() + this.m_20252_(1.0F).f_82479_, this.m_20186_(), this.m_20189_() + this.m_20252_(1.0F).f_82481_);
            AABB forwardBox = new AABB(frontPos).m_82377_(1.0, 2.0, 0.0);

            // Get all projectiles within the part's bounding box stretched along its view direction
            List<Projectile> projectiles = this.m_9236_().m_45976_(
                    Projectile.class,
                    this.m_20191_().m_82369_(this.m_20252_(1.0F))
            );

            for (Projectile projectile : projectiles) {
                Entity owner = projectile.m_19749_();
                // A projectile shot by the shield's own owner is skipped. If either owner is null
                // the effect applies without further checks, so an ownerless shield acts on every
                // projectile in range.
                if (owner != null && this.getParent().getOwner() != null) {
                    if (this.getParent().getOwner() != owner && PlayerEvents.areNotPremade(this.getParent().getOwner(), owner)) {
                        applyEffect(projectile);
                    }
                } else {
                    applyEffect(projectile);
                }
            }
        }
    }

    private void applyEffect(Projectile projectile){
        // Projectiles that do not implement IDimeritium get m_146870_. IDimeritium projectiles are
        // never removed here; when PlayerEvents.probably accepts their breakBarrierProb() value,
        // the parent shield gets m_146870_ instead.
        if (!(projectile instanceof IDimeritium)) {
            projectile.m_146870_();
        }else if (PlayerEvents.probably(((IDimeritium) projectile).breakBarrierProb())){
            this.getParent().m_146870_();
        }
    }

    @Override
    public boolean m_7306_(Entity pEntity) {
        return this == pEntity || this.parentMob == pEntity;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Always throws UnsupportedOperationException; unlike the parent, a part never builds its
        // own client packet.
        throw new UnsupportedOperationException();
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        return this.size;
    }

    @Override
    public boolean m_142391_() {
        return false; // Makes sure the entity can't be saved.
    }
}
