// Stand-in for Minecraft's DamageSource: only what witcherworld calls; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(String msgId, Entity entity) {
        this(msgId, entity, entity);
    }

    public DamageSource(String msgId) {
        this(msgId, null, null);
    }

    // getMsgId: the kind of damage
    public String m_19385_() {
        return msgId;
    }

    // the entity that caused the damage (owner of a projectile, or the attacker)
    public Entity m_7639_() {
        return causingEntity;
    }

    // the entity that directly dealt the damage
    public Entity m_7640_() {
        return directEntity;
    }

    @Override
    public String toString() {
        return "DamageSource(" + msgId + ")";
    }
}
