/*
 * Static Forge event listeners and helpers that change combat, block breaking, interaction, sleep,
 * login and client-tick behaviour for players and mobs. Most combat logic runs in onEntityHurt. It
 * first cuts a mob's hit by the victim's resistances and rescales it by the level gap. Then,
 * depending on whether the direct source is a player, it adds ability and weapon bonuses, rolls
 * crit, bleed and poison from attributes, and resolves Quen shields. State is shared through
 * entity persistent-data keys such as attackersTag, LastAttacker, entityLevel and the witcher_
 * flags, through player capabilities, and through the static tables ModMobTypes.AllTypes and
 * CustomModMobTypes.AllCustomTypes.
 */
package pelvitix.events;

import pelvitix.CommonConfig;
import pelvitix.GammaOptions;
import pelvitix.InputEvents;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.dwarf.IPlayerDwarf;
import pelvitix.capability.dwarf.PlayerDwarfCapability;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.data.crafting.categories.ModCategories;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.data.quests.contracts.ModBestiary;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;
import pelvitix.gui.character.SelectClassRaceContainer;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModVillagerProfession;
import pelvitix.items.ContractItem;
import pelvitix.items.ShackleItem;
import pelvitix.items.WitcherWeapon;
import pelvitix.items.armor.cat_school.BearArmor;
import pelvitix.items.weapons.battleaxe.BattleAxeItem;
import pelvitix.items.weapons.dagger.DaggerItem;
import pelvitix.items.weapons.hammer.HammerItem;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.mixin.StandingAndWallBlockItemMixin;
import pelvitix.mobeffects.BlackBloodEffect;
import pelvitix.network.BestiarySyncPacket;
import pelvitix.network.CategoriesSyncPacket;
import pelvitix.network.ContractsSyncPacket;
import pelvitix.network.CritParticleToClientPacket;
import pelvitix.network.ModMobTypesSyncPacket;
import pelvitix.network.Networking;
import pelvitix.network.RecipeTradeSyncPacket;
import pelvitix.network.UpdateMagmaMeteoriteTargerPacket;
import pelvitix.skills.dwarves.combat.DwarfBattleAxeMastery;
import pelvitix.skills.dwarves.combat.DwarfHammerMastery;
import pelvitix.skills.dwarves.mining.DwarfTorchmaster;
import pelvitix.skills.human.combat.HumanAxeMastery;
import pelvitix.skills.human.combat.HumanSwordMastery;
import pelvitix.skills.sorcerer.combat.SorcererDaggerMastery;
import pelvitix.skills.witcher.combat.MuscleMemory;
import pelvitix.skills.witcher.signs.quen.ExplodingShield;
import pelvitix.skills.witcher.signs.quen.QuenDischarge;
import pelvitix.skills.witcher.signs.yrden.MagicTrap;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.SleepFinishedTimeEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

public class PlayerEvents {


	/**
	 * Builds the entity type's registry key as a string, looks up its ModMobTypes entry, and
	 * returns true on the first given tag found in that entry's data, or false when none match.
	 * Callers in this class check AllTypes.containsKey for the same key before calling.
	 */
	public static boolean isMobType(Entity ent, String... tags) {
		for(String s : tags) {
			if(ModMobTypes.AllTypes.get(EntityType.m_20613_(ent.m_6095_()).toString()).getData().contains(s))
				return true;
		}
		return false;
	}

	/**
	 * Runs when a player starts tracking an entity; only MagmaMeteoriteEntity matters. Its network
	 * id and target position are then sent to all clients through PacketDistributor.ALL, not just
	 * the tracking player.
	 */
	@SubscribeEvent
	public static void onTrackMeteorite(PlayerEvent.StartTracking event) {
		Player player = event.getEntity();
		Entity entity = event.getTarget();
		if(entity instanceof MagmaMeteoriteEntity) Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new UpdateMagmaMeteoriteTargerPacket(entity.m_19879_(), ((MagmaMeteoriteEntity)entity).getTargetPosition()));
	}

	/**
	 * HIGHEST priority makes this run before normal-priority listeners of the same event. It only
	 * acts when the level system is on, the projectile has an owner, is an AbstractArrow and the
	 * owner has attribute Attributes.f_22281_.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onProjectileImpact(ProjectileImpactEvent event) {
		Projectile pro = event.getProjectile();
		Entity ent = pro.m_19749_();
		if (CommonConfig.EnableLevelSystem.get()) {
			// A non-player owner replaces the arrow's value with a third of its attribute, so 9
			// becomes 3. A player owner adds a quarter to the value read by m_36789_, so a base of
			// 2 plus 8/4 gives 4.
			if (ent != null && pro instanceof AbstractArrow) {
				if (ent instanceof LivingEntity && !(ent instanceof Player)
						&& (((LivingEntity) ent).m_21204_().m_22171_(Attributes.f_22281_))) {
					((AbstractArrow) pro)
							.m_36781_(((LivingEntity) ent).m_21051_(Attributes.f_22281_).m_22135_() / 3);
				} else if (ent instanceof LivingEntity && ent instanceof Player
						&& (((LivingEntity) ent).m_21204_().m_22171_(Attributes.f_22281_))) {
					((AbstractArrow) pro)
							.m_36781_(((AbstractArrow) pro).m_36789_()
									+ ((LivingEntity) ent).m_21051_(Attributes.f_22281_).m_22135_() / 4);

				}
			}
		}
	}
	// Torchmaster: chance to give the placed torch back
	@SubscribeEvent
	public static void useTorch(PlayerInteractEvent.RightClickBlock event) {
		// Only the stack of Items.f_42000_ triggers this. The event is never cancelled, so normal
		// placement still happens and this only adds to the held stack afterwards.
		if(event.getItemStack().m_150930_(Items.f_42000_)) {
			Player player = event.getEntity();
			IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null);
			// The ability must exist on the player. Its level sets the percent passed to probably
			// for the refund roll.
			if(abilities!=null && !abilities.getAbility(DwarfTorchmaster.INSTANCE).isEmpty()) {
				if(probably(DwarfTorchmaster.getPercentPerLevel(abilities.getAbility(DwarfTorchmaster.INSTANCE).get().level))) {
					// The held item is cast to the mixin's invoker interface so its
					// placement-state method can be reached. The stack changes only when that
					// state is non-null and the context check m_7059_ also passes.
					BlockPlaceContext blockPlaceContext = new BlockPlaceContext(player, event.getHand(), event.getItemStack(), event.getHitVec());
	            	StandingAndWallBlockItemMixin item = (StandingAndWallBlockItemMixin) event.getItemStack().m_41720_();
	            	BlockState blockState = item.getPlacementStateInvoker(blockPlaceContext);
	                if (blockState != null) if (blockPlaceContext.m_7059_())
	                	event.getItemStack().m_41769_(1);
				}
			}
		}
	}
	@SubscribeEvent
	public static void onBreakBlock(BlockEvent.BreakEvent event) {
		// Skips players for whom m_7500_ or m_5833_ is true. Only blocks in the Forge ORES tag are
		// handled.
		if(!event.getPlayer().m_7500_() && !event.getPlayer().m_5833_()){
			if(event.getState().m_204336_(Tags.Blocks.ORES)) {
				// The loot is computed from the block state with the break position and the
				// player's m_21205_ stack. The cast to ServerLevel assumes the event's level is a
				// server level.
				LootParams.Builder lootContext =  new LootParams.Builder((ServerLevel) event.getLevel())
	            .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(event.getPos()))
	            .m_287286_(LootContextParams.f_81463_, event.getPlayer().m_21205_());
				List<ItemStack> loot = event.getState().m_287290_(lootContext);
				// Loot is computed first, but nothing drops if an earlier listener cancelled the
				// break.
				if(!event.isCanceled()) {
					IPlayerDwarf dwarf = PlayerDwarfCapability.getDwarf(event.getPlayer()).orElse(null);
					if(dwarf!=null) {
						// dwarf.breakBlock() decides whether to add a bonus. If it does, each
						// computed stack is dropped at the position in addition to whatever the
						// break itself produces.
						if (dwarf.breakBlock()) {
							for(ItemStack itemStack : loot) Block.m_49840_((Level) event.getLevel(), event.getPos(), itemStack);
						}
					}
				}
			}
		}
	}
	@SubscribeEvent
	public static void onInteractWithShackles(PlayerInteractEvent.EntityInteractSpecific event) {
		// Cancels entity-specific interaction whenever the interacting entity wears a ShackleItem
		// in its CHEST slot.
		if(event.getEntity().m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ShackleItem) event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onEntityAttack(LivingFallEvent event) {
		// Falls at or beyond m_6056_() get a new distance equal to (distance × 3.8) percent of
		// m_21233_(). For example, distance 10 and a value of 20 give 38 × 20 / 100 = 7.6.
		if(event.getDistance() >= event.getEntity().m_6056_())
			event.setDistance((float) percentDamage(event.getDistance() * 3.8, event.getEntity().m_21233_()));
	}

	@SubscribeEvent
	public static void onEntityAttack(LivingAttackEvent event) {
		// Cancels the attack outright when the direct source is living and carries either
		// persistent flag witcher_onAard or witcher_stunned.
		if (event.getSource().m_7640_() instanceof LivingEntity) {
			if (event.getSource().m_7640_().getPersistentData().m_128471_("witcher_onAard")
					|| event.getSource().m_7640_().getPersistentData().m_128471_("witcher_stunned"))
				event.setCanceled(true);
		}
	}

	/**
	 * Keeps a list under attackersTag with one compound per distinct attacking player, each
	 * storing the player's m_20148_ value under the key player. A repeat attacker is not added
	 * twice. The first attacker creates the list.
	 */
	public static void addEntityAttacker(LivingEntity entity, Player player) {
		if(entity.getPersistentData().m_128441_("attackersTag")) {
			boolean containsPlayer = false;
			ListTag attackersTag = entity.getPersistentData().m_128437_("attackersTag", 10);
			for (int i = 0; i < attackersTag.size(); i++) {
				CompoundTag attacker = attackersTag.m_128728_(i);
				// Entries without a player key are ignored when checking for duplicates.
				if (attacker.m_128441_("player") && attacker.m_128342_("player").equals(player.m_20148_()))
				{
					containsPlayer = true;
					break;
				}
			}
			if (!containsPlayer)
			{
				CompoundTag tag = new CompoundTag();
				tag.m_128362_("player", player.m_20148_());
				attackersTag.add(tag);
				// The list is put back into persistent data after the new entry is appended.
				entity.getPersistentData().m_128365_("attackersTag", attackersTag);
			}
		}
		else
		{
			ListTag listTag = new ListTag();
			CompoundTag attacker = new CompoundTag();
			attacker.m_128362_("player", player.m_20148_());
			listTag.add(attacker);
			entity.getPersistentData().m_128365_("attackersTag", listTag);
		}
	}

	/**
	 * Only runs when the damage has a direct source. Living sources first get the resistance and
	 * level adjustments. Then one branch handles player sources (bonuses, weapon rules, Quen on
	 * the victim) and the other handles every non-player source (mob rolls, the victim player's
	 * Quen and black blood). Each step reads the amount left by the previous one, so reordering
	 * changes results.
	 */
	@SubscribeEvent
	public static void onEntityHurt(LivingHurtEvent event) {
		if(event.getSource().m_7640_() != null) {
			if(event.getSource().m_7640_() instanceof LivingEntity attacker) {

				// The victim's attribute Attributes.f_22284_ is subtracted first, for example 10 -
				// 4 = 6. This value is only written back when the mob-type branch below applies.
				// Otherwise the original amount stays.
				float tempReducedDmg = event.getAmount() - (float)event.getEntity().m_21133_(Attributes.f_22284_);

				// Only non-player attackers with a ModMobTypes entry qualify. The containsKey
				// check keeps isMobType from being reached for unknown types.
				if(!(event.getSource().m_7640_() instanceof Player) && ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(event.getSource().m_7640_().m_6095_()).toString())) {
					if(isMobType(event.getSource().m_7640_(), "monster", "creature", "human")) {
						// elementa is checked only among monster, creature or human types and uses
						// ELEMENTA_RESISTANCE. The others use MONSTER_RESISTANCE. For example, 6
						// with resistance 25 loses 1.5 and becomes 4.5. A negative pre-reduced
						// value stays negative here.
						if (isMobType(event.getSource().m_7640_(), "elementa")) {
							
							float new_dmg = (float) percentDamage(event.getEntity().m_21133_(ModAttributes.ELEMENTA_RESISTANCE.get()), tempReducedDmg);
								
							event.setAmount(tempReducedDmg - new_dmg);
							
						}
						else {
							float new_dmg = (float) percentDamage(event.getEntity().m_21133_(ModAttributes.MONSTER_RESISTANCE.get()), tempReducedDmg);
							event.setAmount(tempReducedDmg - new_dmg);
							
						}
					}
				}
				
				if(event.getEntity() instanceof Player) {
					Player player = (Player) event.getEntity();
					IEntityLevel playerLevel = EntityLevelCapability.getLevel(player).orElse(null);
					
					if (playerLevel != null) {
						//obniżenie/zwiększenie obrażeń zaatakowanemu graczowi przez moba bardzo wyrónym od niego levelem
						int mobLevel = attacker.getPersistentData().m_128451_("entityLevel");
						int levelDifference = Math.abs(playerLevel.getLevel() - mobLevel);
		
						int playerlevelint = playerLevel.getLevel();
		
						// Only a stronger mob within 15 levels gets its damage cut, by the level
						// ratio. Player 10 against mob 20 gives (1 - 10/20) * 100 = 50%, so 8
						// damage becomes 4. A player at level 0 gets a 100% cut, which leaves 0.
						if (playerLevel.getLevel() < mobLevel && levelDifference <= 15) {
							double percentToReduce = (1 - ((double) Math.min(mobLevel, playerlevelint) / Math.max(mobLevel, playerlevelint))) * 100;
		
							percentToReduce = Math.abs(percentToReduce);
		
							double newDmg = percentDamage(percentToReduce, event.getAmount());
		
							event.setAmount((float) (event.getAmount() - newDmg));
		
						}
		
						// Any hit left at zero or below between a player and a mob both above level 0
						// is replaced by a share of a value read from the hurt player, using the same
						// ratio in either direction. Player 20 against mob 5 gives 75%.
						if(event.getAmount() <= 0 && playerlevelint > 0 && mobLevel > 0) {
							double percentToReduce = (1 - ((double) Math.min(mobLevel, playerlevelint) / Math.max(mobLevel, playerlevelint))) * 100;
		
							percentToReduce = Math.abs(percentToReduce);
							double newDmg = percentDamage(percentToReduce, event.getEntity().m_21233_());
		
							event.setAmount((float) newDmg);
		
						}
					}
				}
			}
			
			// From here the direct source is a player. The victim records that player as an
			// attacker and loses AXII. abs and pcla belong to the attacking player, not the
			// victim.
			if(event.getSource().m_7640_() instanceof Player) {
				Player player = (Player) event.getSource().m_7640_();
				addEntityAttacker(event.getEntity(), player);
				IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getSource().m_7640_()).orElse(null);
				IPlayerClass pcla = PlayerClassCapability.getPlayerClass((Player) event.getSource().m_7640_()).orElse(null);
				if(event.getEntity().m_21023_(ModMobEffect.AXII.get())) event.getEntity().m_21195_(ModMobEffect.AXII.get());
				
				//Adding flat damage of abilities
				if(abs != null) {
					// Each flat bonus is added to the running amount, so later masteries see
					// earlier bonuses. MuscleMemory applies with any weapon.
					if(!abs.getAbility(MuscleMemory.INSTANCE).isEmpty()) event.setAmount(event.getAmount() + MuscleMemory.getDamage(abs.getAbility(MuscleMemory.INSTANCE).get().level, event.getAmount()));
					// Sword mastery counts only SwordItem stacks that are not HammerItem,
					// BattleAxeItem or DaggerItem, so each of those weapon classes gets only its
					// own mastery below.
					if(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof SwordItem 
							&& !(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof HammerItem)
							&& !(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof BattleAxeItem)
							&& !(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof DaggerItem))
					  if(!abs.getAbility(HumanSwordMastery.INSTANCE).isEmpty()) event.setAmount(event.getAmount() + HumanSwordMastery.getDamage(abs.getAbility(HumanSwordMastery.INSTANCE).get().level, event.getAmount()));

					// Axe, hammer, battle-axe and dagger masteries each apply only when the
					// attacker's main-hand item is of the matching class.
					if(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof AxeItem) 
						if(!abs.getAbility(HumanAxeMastery.INSTANCE).isEmpty()) event.setAmount(event.getAmount() + HumanAxeMastery.getDamage(abs.getAbility(HumanAxeMastery.INSTANCE).get().level, event.getAmount()));

					if(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof HammerItem) 
						if(!abs.getAbility(DwarfHammerMastery.INSTANCE).isEmpty()) event.setAmount(event.getAmount() + DwarfHammerMastery.getDamage(abs.getAbility(DwarfHammerMastery.INSTANCE).get().level, event.getAmount()));

					if(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof BattleAxeItem) 
						if(!abs.getAbility(DwarfBattleAxeMastery.INSTANCE).isEmpty()) event.setAmount(event.getAmount() + DwarfBattleAxeMastery.getDamage(abs.getAbility(DwarfBattleAxeMastery.INSTANCE).get().level, event.getAmount()));

					if(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof DaggerItem) 
						if(!abs.getAbility(SorcererDaggerMastery.INSTANCE).isEmpty()) event.setAmount(event.getAmount() + SorcererDaggerMastery.getDamage(abs.getAbility(SorcererDaggerMastery.INSTANCE).get().level, event.getAmount()));
					//abilities that use another calculations of damage
					
					if(!abs.getAbility(MagicTrap.INSTANCE).isEmpty()) {
						// On a victim with YRDEN, MagicTrap raises the amount by its level's
						// percent of itself. For example, 20 percent turns 10 into 12.
						if(event.getEntity().m_21023_(ModMobEffect.YRDEN.get())) 
							event.setAmount((float) boostPercentDamage(MagicTrap.getProbPerLevel(abs.getAbility(MagicTrap.INSTANCE).get().level), event.getAmount(), event.getAmount()));
					}
				}
				// YRDEN_SPECTERS adds 10 percent whether or not the attacker has any abilities.
				if(event.getEntity().m_21023_(ModMobEffect.YRDEN_SPECTERS.get())) event.setAmount((float) (event.getAmount() * 1.1));	
				// A WitcherWeapon whose class check rejects the player's class cuts the hit to
				// 0.5. Otherwise a TieredItem must meet the stack's itemLevel tag and, for witcher
				// weapons, getReqLvl(). Only then are crit, bleed and poison rolled.
				if(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof WitcherWeapon && pcla != null
						&& !((WitcherWeapon)((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_()).canClassUseWeapon(pcla.getclass())) {
					if(event.getSource().m_7639_() instanceof Player)
						event.setAmount(0.5F);
				}
				else if(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof TieredItem && event.getSource().m_7639_() instanceof Player) {
					IEntityLevel lvl = EntityLevelCapability.getLevel((Player) event.getSource().m_7640_()).orElse(null);
					if(lvl.getLevel() >= ((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41784_().m_128451_("itemLevel")) {
						if(((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof WitcherWeapon && lvl.getLevel() < ((WitcherWeapon)((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41720_()).getReqLvl()) 
							event.setAmount(0.5F);
						else {
							// Attribute values are used as percent chances. A crit chance of 10
							// gives a 10 percent roll, and a hit of 10 becomes 13. The particle
							// packet goes to players within 35 of the victim.
							double critprob = ((LivingEntity)event.getSource().m_7640_()).m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22135_();
							if(critprob > 0)
								if(probably(critprob)) {
									event.setAmount((float) (event.getAmount() * 1.3));
									Networking.sendToNear(new CritParticleToClientPacket(event.getEntity().m_19879_()), event.getEntity(), 35);
								}
							double bleedprob = ((LivingEntity)event.getSource().m_7640_()).m_21051_(ModAttributes.BLEED_CHANCE.get()).m_22135_();
							if(bleedprob > 0)
								if(probably(bleedprob)) {
									// Bleed and poison last 60 ticks at amplifier 1. The victim
									// also records LastAttacker and adds the player to
									// attackersTag again, which addEntityAttacker keeps free of
									// duplicates.
									event.getEntity().m_7292_(new MobEffectInstance((ModMobEffect.BLEED.get()), 60, 1, false, true, true));
									event.getEntity().getPersistentData().m_128362_("LastAttacker",event.getSource().m_7640_().m_20148_());//ustawienie ostatniego atakującego
									addEntityAttacker(event.getEntity(), (Player) event.getSource().m_7640_());
								}
							double poisonprob = ((LivingEntity)event.getSource().m_7640_()).m_21051_(ModAttributes.POISON_CHANCE.get()).m_22135_();
							if(poisonprob > 0)
								if(probably(poisonprob)) {
									event.getEntity().m_7292_(new MobEffectInstance((ModMobEffect.POISON.get()), 60, 1, false, true, true));
									event.getEntity().getPersistentData().m_128362_("LastAttacker",event.getSource().m_7640_().m_20148_());//ustawienie ostatniego atakującego
									addEntityAttacker(event.getEntity(), (Player) event.getSource().m_7640_());
								}
						}
					}
					else
						event.setAmount(0.5F);
				}
				// A victim holding QUEN absorbs the player's whole hit and loses the effect. With
				// ExplodingShield the victim is pushed along the attacker's facing: yaw is turned
				// to radians, scaled by the victim's Attributes.f_22278_ times 0.5, with 0.1
				// upward.
				if(abs != null && event.getEntity().m_21023_(ModMobEffect.QUEN.get())) {
					// ----- QUEN SPELLS EXPLODING ------
					event.setAmount(0.0F);
					event.getEntity().m_21195_(ModMobEffect.QUEN.get());
					if(!abs.getAbility(ExplodingShield.INSTANCE).isEmpty()) {
						event.getEntity().m_5997_(
							-Mth.m_14031_(event.getSource().m_7640_().m_146908_() * 0.017453292F)
							* (float) event.getEntity().m_21133_(Attributes.f_22278_)
							* 0.5F,
							0.1D,
							Mth.m_14089_(event.getSource().m_7640_().m_146908_() * 0.017453292F)
							* (float) event.getEntity().m_21133_(Attributes.f_22278_)
							* 0.5F
						);
					}
				}
				// Checked last, so it overrides every amount above, including Quen's zero. An
				// empty main hand (identity with ItemStack.f_41583_) or a main-hand item without a
				// Attributes.f_22281_ modifier leaves only 0.5.
				if ((((LivingEntity)event.getSource().m_7640_()).m_21205_() == ItemStack.f_41583_ || !((LivingEntity)event.getSource().m_7640_()).m_21205_().m_41638_(EquipmentSlot.MAINHAND).containsKey(Attributes.f_22281_)) && event.getSource().m_7639_() instanceof Player)
					
					event.setAmount(0.5F);
			} else {
				// Any non-player direct source reaches here. Living ones roll crit, bleed and
				// poison from their own attributes like players do, but without LastAttacker or
				// attacker tracking.
				if(event.getSource().m_7640_() instanceof LivingEntity) {
					double critprob = ((LivingEntity)event.getSource().m_7640_()).m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22135_();
					if(critprob > 0)
						if(probably(critprob)) {
							event.setAmount((float) (event.getAmount() * 1.3));
							Networking.sendToNear(new CritParticleToClientPacket(event.getEntity().m_19879_()), event.getEntity(), 35);
						}
					double bleedprob = ((LivingEntity)event.getSource().m_7640_()).m_21051_(ModAttributes.BLEED_CHANCE.get()).m_22135_();
					if(bleedprob > 0)
						if(probably(bleedprob)) {
							event.getEntity().m_7292_(new MobEffectInstance((ModMobEffect.BLEED.get()), 60, 1, false, true, true));
						}
					double poisonprob = ((LivingEntity)event.getSource().m_7640_()).m_21051_(ModAttributes.POISON_CHANCE.get()).m_22135_();
					if(poisonprob > 0)
						if(probably(poisonprob)) {
							event.getEntity().m_7292_(new MobEffectInstance((ModMobEffect.POISON.get()), 60, 1, false, true, true));
						}
				}
				if(event.getEntity() instanceof Player) {
					Player player1 = (Player)event.getEntity();
					IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
					if(abs != null && event.getEntity().m_21023_(ModMobEffect.QUEN.get())) {
						if(!abs.getAbility(ExplodingShield.INSTANCE).isEmpty()) {
							// Knocks back every living entity in a box grown by 2 around the
							// victim's position unless areNotPremade says it is allied with the
							// victim. Strength is (2 + p × 2 / 100) × 0.5, so p = 50 gives 1.5,
							// aimed along each entity's own yaw.
							List<LivingEntity> ents = event.getEntity().m_9236_().m_45976_(LivingEntity.class, new AABB(event.getEntity().m_20097_()).m_82400_(2D));
							for(LivingEntity en : ents) {
								if(event.getEntity() instanceof Player && areNotPremade(event.getEntity(), en)) {
									en.m_147240_(
										boostPercentDamage(ExplodingShield.getPercentPerLevel(abs.getAbility(ExplodingShield.INSTANCE).get().level), 2F, 2F)
										* 0.5,
										-Mth.m_14031_(en.m_146908_() * 0.017453292F),
										Mth.m_14089_(en.m_146908_() * 0.017453292F)
									);	
								}
							}
						}
						// QuenDischarge reflects damage only to a living source. A custom mob tag
						// from SilverSword is used if non-blank, otherwise the default type.
						// Either one listing quen adds 3.
						if(!abs.getAbility(QuenDischarge.INSTANCE).isEmpty()) {
							if(event.getSource().m_7640_() instanceof LivingEntity) {
								float boostedDmg = 0;
								if(!SilverSword.getCustomMobTag((LivingEntity) event.getSource().m_7640_()).isBlank()) {
									if(CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.getCustomMobTag((LivingEntity) event.getSource().m_7640_())))
										if(CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag((LivingEntity) event.getSource().m_7640_())).getData().contains("quen")) {
											boostedDmg += 3;
										}
								}
								else {
									if(ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(event.getSource().m_7640_().m_6095_()).toString())) {
										if(isMobType(event.getSource().m_7640_(), "quen"))
											boostedDmg += 3;
									}
								}
								// With the full BearArmor set, the reflected hit is 2 × amount
								// plus p percent of amount plus the bonus: 10, 30 and 3 give 20 +
								// 3 + 3 = 26. Without the set it is bonus + p × amount / 100, here
								// 6.
								if(BearArmor.AllSetEquipped(event.getEntity())) {
									float i = (float) percentDamage(QuenDischarge.getPercentPerLevel(abs.getAbility(QuenDischarge.INSTANCE).get().level), event.getAmount());
									i += boostedDmg;
									event.getSource().m_7640_().m_6469_(event.getEntity().m_269291_().m_269075_((Player) event.getEntity()), 200F * event.getAmount() / 100F + i);
								}
								else {
									event.getSource().m_7640_().m_6469_(event.getEntity().m_269291_().m_269075_((Player)event.getEntity()), (float) boostPercentDamage(QuenDischarge.getPercentPerLevel(abs.getAbility(QuenDischarge.INSTANCE).get().level), event.getAmount(), boostedDmg));
								}
							}
						}
						// The victim takes nothing while Quen holds. The shield is removed only on
						// a 40 percent roll, so it can absorb several hits.
						event.setAmount(0.0F);
						if(probably(40.0F)) event.getEntity().m_21195_(ModMobEffect.QUEN.get());
					}
					// Black blood only returns damage when the amount is still above zero, so it
					// never fires on a hit Quen absorbed. The effect instance's m_19564_ value is
					// passed on to returnDamage.
					if(player1.m_21023_(ModMobEffect.BLACK_BLOOD.get()) && event.getAmount() > 0.0f && event.getSource().m_7640_() instanceof LivingEntity) {
	                    double returnedDamage = BlackBloodEffect.returnDamage((LivingEntity)event.getSource().m_7640_(),event.getAmount(), player1.m_21124_(ModMobEffect.BLACK_BLOOD.get()).m_19564_());
	                    if (returnedDamage > 0.0) {
	                        event.getSource().m_7640_().m_6469_(player1.m_269291_().m_269075_(player1), (float)returnedDamage);
	                    }
	                }
				}
			}
		}
	}

	/**
	 * Denies every CriticalHitEvent. Extra hit damage then comes from the CRITICAL_CHANCE rolls in
	 * onEntityHurt.
	 */
	@SubscribeEvent
	public static void onCrit(CriticalHitEvent event) {
		event.setResult(Event.Result.DENY);
	}

	@SubscribeEvent
	public static void onInteractWithVillager(PlayerInteractEvent.EntityInteract event) {
		// A contract item in the main hand goes to ContractItem and cancels the interaction.
		// Otherwise the three crafting professions, compared by identity with their registry
		// objects, open the crafting GUI, call m_7189_ with the player and cancel the normal
		// interaction.
		if(event.getTarget() instanceof Villager) {
			if(event.getEntity().m_21205_().m_150930_(ModItems.ITEMCONTRACT.get())) {
				ContractItem.interactVillager(event.getItemStack(), event.getEntity(), (LivingEntity) event.getTarget(), event.getHand());
				event.setCanceled(true);
			}
			else if(((Villager)event.getTarget()).m_7141_().m_35571_() == ModVillagerProfession.ARMOR_MASTER.get() ||
					((Villager)event.getTarget()).m_7141_().m_35571_() == ModVillagerProfession.HERBALIST.get() ||
					((Villager)event.getTarget()).m_7141_().m_35571_() == ModVillagerProfession.WEAPON_MASTER.get()) {
				InputEvents.openCraftingGui(event.getLevel(), event.getEntity(), ((Villager)event.getTarget()).m_7141_().m_35571_());
				((Villager)event.getTarget()).m_7189_(event.getEntity());
				event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent
	public static void playerSleep(SleepFinishedTimeEvent e) {
		// The dimension key is built fresh on each event and compared by identity with each
		// player's level key.
		ResourceKey<Level> VELEN = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("witcherworld", "velen"));
		for(int i = 0; i < e.getLevel().m_6907_().size(); i++) {
			// For each player with m_5803_() true in the velen level on the server side, the
			// event's new time is written to every server level. Several such players repeat the
			// same write.
			if(e.getLevel().m_6907_().get(i).m_5803_() && !e.getLevel().m_6907_().get(i).m_9236_().m_5776_() && e.getLevel().m_6907_().get(i).m_9236_().m_46472_() == VELEN) {
				for (ServerLevel serverlevel : e.getLevel().m_7654_().m_129785_()) {
					serverlevel.m_8615_(e.getNewTime()); //ustawia czas na ewent
				}
			}
		}
	}

	@SubscribeEvent
	public static void useCampFire(PlayerInteractEvent.RightClickBlock event) {
		// Fires for a server player whose main-hand stack is Items.f_41852_, who has m_6047_()
		// true, and who right-clicks a CampfireBlock. m_9158_ then gets the player's current
		// dimension and m_7494_ of the player's m_20097_ position, with angle 0. The click is not
		// cancelled.
		if(event.getLevel().m_8055_(event.getPos()).m_60734_() instanceof CampfireBlock &&
		   event.getEntity().m_21205_().m_150930_(Items.f_41852_) && event.getEntity().m_6047_() &&
		   event.getEntity() instanceof ServerPlayer) {

			((ServerPlayer)event.getEntity()).m_9158_(event.getEntity().m_9236_().m_46472_(), event.getEntity().m_20097_().m_7494_(), 0.0f, true, true);
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		((GameRules.BooleanValue) event.getEntity().m_9236_().m_46469_().m_46170_(GameRules.f_46133_)).m_46246_(true, event.getEntity().m_20194_());
		// Sync packets for recipes, categories, bestiary, both mob-type tables and contracts are
		// sent to the joining player only. The custom mob types go first with flag true, then the
		// default table with false.
		Networking.sendTo(new RecipeTradeSyncPacket(ModRecipes.serializeRecipe()), (ServerPlayer) event.getEntity());
		Networking.sendTo(new CategoriesSyncPacket(ModCategories.serializeCategory()), (ServerPlayer) event.getEntity());
		Networking.sendTo(new BestiarySyncPacket(ModBestiary.serializeBestiarty()), (ServerPlayer) event.getEntity());

		Networking.sendTo(new ModMobTypesSyncPacket(CustomModMobTypes.serializeMobTypes(), true), (ServerPlayer) event.getEntity());
		Networking.sendTo(new ModMobTypesSyncPacket(ModMobTypes.serializeMobTypes(), false), (ServerPlayer) event.getEntity());

		Networking.sendTo(new ContractsSyncPacket(ModContracts.serializeContracts()), (ServerPlayer) event.getEntity());

		CompoundTag playerData = event.getEntity().getPersistentData();
		CompoundTag data = playerData.m_128469_(Player.PERSISTED_NBT_TAG);
		// The join GUI opens only while witcher_first_join is false. The flag is then set and the
		// subtag written back under PERSISTED_NBT_TAG so the GUI is not shown on later logins.
		if (data != null && !data.m_128471_("witcher_first_join")) {
			openJoinGui(event.getEntity().m_9236_(), event.getEntity());
			data.m_128379_("witcher_first_join", true);
			playerData.m_128365_(Player.PERSISTED_NBT_TAG, data);
		}

		// A player with CAT gets gamma 6.0; everyone else gets back the value from
		// GammaOptions.getOldGamma().
		if (event.getEntity().m_21023_(ModMobEffect.CAT.get())) GammaOptions.setGamma(6.0);
		else GammaOptions.setGamma(GammaOptions.getOldGamma());
	}

	public static void openJoinGui(Level level, Player player) {
		// Only runs when level.f_46443_ is false. The anonymous MenuProvider builds
		// SelectClassRaceContainer with the window id, a null second argument and the inventory,
		// titled by the translation key witcherworld.join.
		if(!level.f_46443_) {
			NetworkHooks.openScreen ((ServerPlayer)player, new MenuProvider()
			{
			  @Override public AbstractContainerMenu m_7208_(
			      int id, Inventory inventory, Player player)
			  {
			    return new SelectClassRaceContainer(id, null, inventory);
			  }
			  
			  @Override public Component m_5446_()
			  {
			    return Component.m_237115_("witcherworld.join");
			  }
			});
		}
	}
	
	@SubscribeEvent
	public static void PlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs only on the client, once per tick of the local player. While the timer stays above
		// 30, the local player's motion is reset every time.
		if(event.phase == TickEvent.Phase.END && event.player.m_9236_().f_46443_ == true && event.player == Minecraft.m_91087_().f_91074_) {
			// The timer drops by one per tick and stops at 0. Set to 40, it freezes motion while
			// it counts 39 down to 31, which is nine ticks, and releases at 30.
			if(ClientEvents.castSignTimer > 0)
				ClientEvents.castSignTimer--;
			
			if(ClientEvents.castSignTimer > 30) Minecraft.m_91087_().f_91074_.m_20256_(Vec3.f_82478_);
		}
	}

	//true -> !=premade
	public static boolean areNotPremade(Entity pl1, Entity ent) {
		// Returns true for a null first entity and when its m_5647_() is null. Otherwise it
		// returns the negation of m_7307_(ent).
		if(pl1 == null)
			return true;
		else if(pl1.m_5647_() != null) {
			if(pl1.m_7307_(ent))
				return false;
			else return true;
		} else return true;
	}

	/**
	 * percentage is on a 0 to 100 scale and compared with a random value in [0, 100). So 40
	 * succeeds about 40 percent of the time, values at or below 0 never succeed and values of 100
	 * or more always do.
	 */
	public static boolean probably(double percentage) {
		double zeroToOne = Math.random();
		double multiple = zeroToOne * 100;
		return multiple < percentage;
	}

	/**
	 * For example, 25 percent of 8 gives 2. The result is a double; callers cast it back to float.
	 */
	public static double percentDamage(double percent, float value) {
		//X * A / 100
		return percent * value / 100.0D;
	}
	/**
	 * Adds percent of value to a separate base. Callers pass the same number for value and damage
	 * to boost an amount, for example 20 percent of 10 gives 12, or pass a different base as the
	 * Quen discharge bonus does.
	 */
	public static double boostPercentDamage(double percent, float value, float damage) {
		//X * A / 100
		return damage + percent * value / 100.0D;
	}
}
