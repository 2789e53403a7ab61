package pelvitix.network;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.entities.projectiles.spells.FireRain;
import pelvitix.events.PlayerEvents;
import pelvitix.skills.sorcerer.fire.SorcererFireRain;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client whose fire rain particle touches a living entity. The sender deals the
 * damage, as the meteorite and the electric cloud do for their caster, and only if it has the
 * fire rain ability and the entity is under one of its own fire rains.
 */
public class RainApplyDamagePacket {

    private final UUID target;

    public RainApplyDamagePacket(UUID target) {
        this.target = target;
    }

    public static void encode(RainApplyDamagePacket msg, FriendlyByteBuf buffer) {
        buffer.m_130077_(msg.target);
    }

    public static RainApplyDamagePacket decode(FriendlyByteBuf buffer) {
        return new RainApplyDamagePacket(buffer.m_130259_());
    }

    public static void handle(RainApplyDamagePacket msg, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer caster = supplier.get().getSender();
            Entity entity = ((ServerLevel) caster.m_9236_()).m_8791_(msg.target);
            IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility(caster).orElse(null);
            if (entity instanceof LivingEntity en && en != caster && PlayerEvents.areNotPremade(caster, en)
                    && abilities != null && !abilities.getAbility(SorcererFireRain.INSTANCE).isEmpty()
                    // a rain's drops start 4 (+-1) above it, up to 5 around it, and fall for 25 ticks
                    && caster.m_9236_().m_45976_(FireRain.class, en.m_20191_().m_82377_(6, 10, 6)).stream().anyMatch(rain -> rain.m_19749_() == caster)) {
                float dmg = (float) caster.m_21051_(Attributes.f_22281_).m_22135_();
                dmg = (float) PlayerEvents.boostPercentDamage(SorcererFireRain.getPercentPerLevel(abilities.getAbility(SorcererFireRain.INSTANCE).get().level), dmg, dmg);
                // kill credit goes to the caster
                en.getPersistentData().m_128362_("LastAttacker", caster.m_20148_());
                PlayerEvents.addEntityAttacker(en, caster);
                en.m_6469_(en.m_269291_().m_269425_(), dmg);
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
