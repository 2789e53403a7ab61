/*
 * Carries a cast request from the client to the server: the chosen sign plus the UUID of the
 * entity the caster aimed at. The server handles it on its main thread. A cast only goes ahead
 * when the sender's sign stamina is exactly 100. The matching sign branch then spawns a projectile
 * or area entity, or applies a timed effect, scaled by the caster's intensity attributes and
 * unlocked abilities. Stamina is then emptied and the sender is resynced with an
 * UpdatePlayerSignsPacket.
 */
package pelvitix.network;

import pelvitix.Signs;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.capability.signs.UpdatePlayerSignsPacket;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.entities.Yrden;
import pelvitix.entities.projectiles.Aard;
import pelvitix.entities.projectiles.Igni;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModEntities;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModParticles;
import pelvitix.init.ModSounds;
import pelvitix.items.armor.cat_school.GriffinArmor;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.skills.witcher.signs.aard.FarReachingAard;
import pelvitix.skills.witcher.signs.aard.ShockWave;
import pelvitix.skills.witcher.signs.axii.Puppet;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class UseSignPacket {

	/**
	 * The sign to cast; it picks exactly one branch in handle.
	 */
	Signs sign;
	/**
	 * UUID of the entity the client was looking at; only the AXII branch reads it.
	 */
	UUID ent;

	public UseSignPacket(Signs sign,UUID lookingEntity) {
		this.sign = sign;
		this.ent = lookingEntity;
	}

	/**
	 * Writes the sign and then the UUID; decode must read them back in this same order.
	 */
	public static void encode(UseSignPacket msg, FriendlyByteBuf buffer) {
		buffer.m_130068_(msg.sign);
		buffer.m_130077_(msg.ent);
	}

	public static UseSignPacket decode(FriendlyByteBuf buffer) {
		return new UseSignPacket(buffer.m_130066_(Signs.class),buffer.m_130259_());
	}

	public static void handle(UseSignPacket msg, Supplier<NetworkEvent.Context> supplier) {

		supplier.get().enqueueWork(() -> {

			// Only checked when assertions are enabled, so it does not stop client-bound handling
			// in normal runs.
			assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
			ServerPlayer spe = supplier.get().getSender();
			// A missing capability turns into null, and the stamina check below then skips the
			// whole cast.
			IPlayerSigns signs = PlayerSignsCapability.getSigns(spe).orElse(null);
			IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(spe).orElse(null);

			// Cleared only when AXII resolves to the caster, so that cast costs no stamina.
			boolean decreaseStamina = true;

			// Signs can only be cast with full stamina
			if(signs != null && abs != null && signs.getStamina() == 100F) {

				GriffinArmor.AllSetEquipped(spe);


				if (msg.sign == Signs.IGNI) {
					// Spawns the particle one block out horizontally, in the direction of the
					// angle from m_146908_, at head height.
					spe.m_9236_().m_7106_(ModParticles.SIGN.get(),spe.m_20185_() + Math.cos(Math.toRadians(spe.m_146908_())),spe.m_20186_() + 1, spe.m_20189_() + Math.sin(Math.toRadians(spe.m_146908_())),0,0,0);

					Igni igni = new Igni(ModEntities.IGNI.get(),spe.m_9236_());
					igni.m_5602_(spe);
					igni.m_6034_(spe.m_20185_(),spe.m_20186_()+0.6,spe.m_20189_());
					igni.m_37251_(spe,spe.m_146909_(),spe.m_146908_(),0,3f,1f);
					((ServerLevel)spe.m_9236_()).m_5594_(null,spe.m_20183_(), ModSounds.IGNI.get(), SoundSource.PLAYERS,1f,1f);
					((ServerLevel)spe.m_9236_()).m_7967_(igni);
				}

				else if (msg.sign == Signs.AARD) {

					Aard aard = new Aard(ModEntities.AARD.get(),spe.m_9236_());
					aard.m_5602_(spe);
					aard.m_6034_(spe.m_20185_(),spe.m_20186_()+0.6,spe.m_20189_());
					// setDefault runs first so the ability overrides below replace its values;
					// without the abilities, the defaults stay.
					aard.setDefault();


					if(!abs.getAbility(FarReachingAard.INSTANCE).isEmpty()) {
						aard.setRange(abs.getAbility(FarReachingAard.INSTANCE).get().level);
					}

					if(!abs.getAbility(ShockWave.INSTANCE).isEmpty()) {
						aard.damage = ShockWave.INSTANCE.getDamagePerLevel(abs.getAbility(ShockWave.INSTANCE).get().level);
					}

					aard.m_37251_(spe,spe.m_146909_(),spe.m_146908_(),0,3f,1f);
					((ServerLevel)spe.m_9236_()).m_7967_(aard);
					((ServerLevel)spe.m_9236_()).m_5594_(null,spe.m_20183_(), ModSounds.AARD.get(), SoundSource.PLAYERS,1f,1f);
				}

				else if(msg.sign == Signs.QUEN) {

					// Base duration in ticks. Each intensity attribute adds its value as a percent
					// of this base, e.g. SIGN_INTENSITY 10 gives 20 and QUEN_SIGN_INTENSITY 5
					// gives 10, so newtime is 230.
					int time = 200;

					int boostedTime = (int) (spe.m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * time / 100);

					// The compound assignment truncates the float sum back to int.
					boostedTime += (float) (spe.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22135_() * time / 100);

					int newtime = time + boostedTime;


					spe.m_7292_(new MobEffectInstance(ModMobEffect.QUEN.get(), newtime, 1, false, false, true));
					((ServerLevel)spe.m_9236_()).m_5594_(null,spe.m_20183_(), ModSounds.QUEN.get(), SoundSource.PLAYERS,1f,1f);
				}

				else if(msg.sign == Signs.AXII) {

					Entity entity = ((ServerLevel) spe.m_9236_()).m_8791_(msg.ent);

					// The aim UUID can be the caster's own; the cast then applies nothing and
					// stamina is kept.
					if (entity != null && entity.m_20148_().equals(spe.m_20148_()))
						decreaseStamina = false;

					// Players, the caster and non-living entities are rejected, as are targets
					// beyond the reach compared here. Stamina is still spent in that case.
					if (entity != null && entity instanceof LivingEntity && entity != spe && !(entity instanceof Player) && spe.m_20280_(entity) <= Networking.AIM_REACH_SQR) {

						// Base 160 ticks, scaled like Quen. For example, with zero intensity on a
						// mob type whose data lists "axii", the result is 160 + 25 = 185.
						int time = 160;

						int boostedTime = (int) (spe.m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * time / 100);

						boostedTime += (float) (spe.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22135_() * time / 100);

						// A non-blank custom tag decides on its own; the registry keyed by entity
						// type is consulted only when the tag is blank.
						if (!SilverSword.getCustomMobTag((LivingEntity) entity).isBlank()) {
							if (CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.getCustomMobTag((LivingEntity) entity)) &&
									CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag((LivingEntity) entity)).getData().contains("axii")) {
								boostedTime += 25;
							}
						} else if (ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(entity.m_6095_()).toString()) &&
								ModMobTypes.AllTypes.get(EntityType.m_20613_(entity.m_6095_()).toString()).getData().contains("axii")) {
							boostedTime += 25;
						}

						int newtime = time + boostedTime;

						EntityType<?> e = entity.m_6095_();
						ResourceLocation ent = EntityType.m_20613_(e);

						((ServerLevel)spe.m_9236_()).m_5594_(null,spe.m_20183_(), ModSounds.AXII.get(), SoundSource.PLAYERS,1f,1f);

						// With Puppet, mob types whose registry data contains "smart" get
						// AXII_SMART instead; this check ignores custom tags.
						if (!abs.getAbility(Puppet.INSTANCE).isEmpty()) {
							if (ModMobTypes.AllTypes.containsKey(ent.toString()) && ModMobTypes.AllTypes.get(ent.toString()).getData().contains("smart")) {
								((LivingEntity) entity).m_7292_(new MobEffectInstance(ModMobEffect.AXII_SMART.get(), newtime, 1, false, false, true));
							} else {
								((LivingEntity) entity).m_7292_(new MobEffectInstance(ModMobEffect.AXII.get(), newtime, 1, false, false, true));
							}
						} else {
							((LivingEntity) entity).m_7292_(new MobEffectInstance(ModMobEffect.AXII.get(), newtime, 1, false, false, true));
						}
					}
				}

				else if (msg.sign == Signs.YRDEN) {
					Yrden yrden = new Yrden(ModEntities.YRDEN.get(),spe.m_9236_());
					yrden.setOwner(spe);
					yrden.setDefault();

					// The base is whatever setDefault left in getDuration, so setDefault must run
					// before this line and setTime after it.
					int boostedTime = (int) (spe.m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * yrden.getDuration() / 100);
					boostedTime += (float) (spe.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22135_() * yrden.getDuration() / 100);

					int newtime = yrden.getDuration() + boostedTime;

					yrden.setTime(newtime);
					yrden.m_6034_(spe.m_20185_(),spe.m_20186_(),spe.m_20189_());
					((ServerLevel)spe.m_9236_()).m_5594_(null,spe.m_20183_(), ModSounds.YRDEN.get(), SoundSource.PLAYERS,1f,1f);
					((ServerLevel)spe.m_9236_()).m_7967_(yrden);
				}

				// Runs for every full-stamina request, even one whose AXII target failed the
				// checks.
				if(decreaseStamina)
					signs.setStamina(0);

				// Sends the resulting stamina to the sender only, whether or not it changed.
				Networking.INSTANCE.send(PacketDistributor.PLAYER.with(()-> spe),new UpdatePlayerSignsPacket(signs));
			}

		});
		// Marked handled right away, before the queued work has actually run.
		supplier.get().setPacketHandled(true);
	}
}
