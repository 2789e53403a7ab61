/*
 * Drives a contract item whose stack holds a Difficulty, a QuestId and progress entries, each
 * handler looking the QuestId up in ModContracts.getDifficultyPool for that Difficulty and
 * stopping or warning when no contract matches. Kill and nest events raise QuestProgress until it
 * reaches the contract's count, then set Compleated and append a completed text to the name. The
 * per-tick handler may bind a nearby villager as the recipient, and the two interaction methods
 * pay a reward into the used hand once Compleated is set. Tooltips show the recipient from the
 * same stored entries.
 */
package pelvitix.items;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import pelvitix.contracts.AbstractContract;
import pelvitix.contracts.KillContract;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.events.ContractEvents;
import pelvitix.events.PlayerEvents;
import pelvitix.gui.ContainerContract;
import pelvitix.init.ModItems;
import pelvitix.init.ModSounds;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.arguments.CompoundTagArgument;
import net.minecraft.commands.arguments.NbtPathArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ContractItem extends Item {

	public ContractItem(Properties pProperties) {
		super(pProperties);
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
		// Takes the main-hand stack when it is the contract item, otherwise the off-hand stack
		// even if that is not a contract; every lookup below reads this stack.
		ItemStack itemStack = player.m_21205_().m_150930_(ModItems.ITEMCONTRACT.get())  ? player.m_21205_() : player.m_21206_();
		// Difficulty selects which pool is searched, so a QuestId that exists only in another
		// difficulty's pool counts as missing here.
		Map<String, AbstractContract> pool = ModContracts.getDifficultyPool(itemStack.m_41784_().m_128451_("Difficulty"));
		if(pool.get(itemStack.m_41784_().m_128461_("QuestId")) != null) {
			
			 // The GUI opens only while the contract's required mod is loaded; otherwise the
			 // player gets a red chat message naming that mod.
			 if(ModList.get().isLoaded(pool.get(itemStack.m_41784_().m_128461_("QuestId")).getRequieredMod())) {
				 openGui(level, player);
			  } else {
			  // Sent only when level.f_46443_ is false; the same guard wraps the missing-QuestId
			  // message below.
			  if(!level.f_46443_) {
			     player.m_5661_(Component.m_237113_("Cannot load this quest because the mod **" + pool.get(itemStack.m_41784_().m_128461_("QuestId")).getRequieredMod() + "** has been uninstalled after obtaining this quest. Try reinstalling it or delete this item.").m_130940_(ChatFormatting.RED), false);
			   }
		    }
  
		} else {
			
			   if(!level.f_46443_) {
			       player.m_5661_(Component.m_237113_("Cannot load this quest because the questId **" + itemStack.m_41784_().m_128461_("QuestId") + "** has been removed after obtaining this quest. Try adding it again or delete this item.").m_130940_(ChatFormatting.RED), false);
			   }
		  }
		// The superclass result is returned on every path, including after the GUI has been
		// opened.
		return super.m_7203_(level, player, usedHand);
		}


	/**
	 * NetworkHooks.openScreen needs a ServerPlayer, and the cast is reached only when
	 * level.f_46443_ is false.
	 */
	public static void openGui(Level level, Player player) {
		if(!level.f_46443_) {
		   NetworkHooks.openScreen(((ServerPlayer) player), new MenuProvider() {
			    
			   public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
								// The second ContainerContract argument is always null here;
								// nothing from the stack is passed to the menu by this call.
								return new ContainerContract(id, null, playerInventory);
							}
							
			   public Component m_5446_() {
								return Component.m_237115_("item.contract");
							}
						}); 
		}
		
	}
	
	 @Override
	 public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		 if (!world.f_46443_) {
			 
			 // Highlighting needs the stack to be the very object returned by m_21205_ (reference
			 // equality), not merely an equal copy.
			 if(entity instanceof Player && ((Player)entity).m_21205_() == itemstack) {
				 if(itemstack.m_41784_().m_128441_("deliverToUUID")) {
				      String uuid = itemstack.m_41784_().m_128461_("deliverToUUID");
				      // Searches a box built from entity.m_20097_() and grown by 100, so the bound
				      // villager must be within that range to be highlighted.
				      List<Villager> _livingentities = world.m_45976_(Villager.class, new AABB(entity.m_20097_()).m_82400_(100D));
				      if(_livingentities != null || !_livingentities.isEmpty()) {
				    	
				    	  for (Villager vil : _livingentities) {
				    		 // Only the villager whose m_20149_ text equals the stored
				    		 // deliverToUUID gets the effect; with no match nothing changes.
				    		 if(vil.m_20149_().equals(uuid)) {
				    			 // Duration and amplifier are both 5 with both flags false; the
				    			 // short duration means the effect lapses unless this call keeps
				    			 // repeating while the stack stays selected.
				    			 vil.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 5, 5, false, false));
				    		 }
				    	  }
				    	  
				      }
			 }
			 }

			     // The binding step applies to any holder entity, not only players, and to any
			     // slot, unlike the highlight above.
			     Map<String, AbstractContract> pool = ModContracts.getDifficultyPool(itemstack.m_41784_().m_128451_("Difficulty"));
			     if(pool.get(itemstack.m_41784_().m_128461_("QuestId")) != null) {
			          // A delivery villager is assigned once, and only when mca is loaded; with none
			          // within 100 blocks the contract waits for one. After deliverToUUID is written,
			          // this branch never runs again for the stack.
			          if(!itemstack.m_41784_().m_128441_("deliverToUUID") && ModList.get().isLoaded("mca")) {
			              List<Villager> _livingentities = world.m_45976_(Villager.class, new AABB(entity.m_20097_()).m_82400_(100D));
						   if(_livingentities != null && !_livingentities.isEmpty()) {
	                               // The index is drawn from world.f_46441_ with the list size as
	                               // bound and is reused for both UUID and name, so both always
	                               // describe the same villager.
	                               int ran = world.f_46441_.m_188503_(_livingentities.size());
	                               itemstack.m_41784_().m_128359_("deliverToUUID", _livingentities.get(ran).m_20149_());
	                               itemstack.m_41784_().m_128359_("deliverToName", _livingentities.get(ran).m_7755_().getString());
	                               // Stores the holder's coordinates at binding time, not the
	                               // villager's; the tooltip later shows these as the place to
	                               // deliver near.
	                               int[] pos = new int[] {entity.m_146903_(), entity.m_146904_(), entity.m_146907_()};
	                               itemstack.m_41784_().m_128385_("bountyBoardPos", pos);
						   }
			          }
			     }
		}
	
		 super.m_6883_(itemstack, world, entity, slot, selected);
	   }
	
	 /**
	  * Static method with the same branching as m_6880_ below, taking the stack explicitly; it
	  * acts only when world.f_46443_ is false and Compleated is set, and every path that pays also
	  * plays CONTRACT_COMPLETED at the player.
	  */
	 public static InteractionResult interactVillager(ItemStack itemstack, Player playerIn, LivingEntity target, InteractionHand usedHand){
		 Level world = playerIn.m_9236_();
		 Map<String, AbstractContract> pool = ModContracts.getDifficultyPool(itemstack.m_41784_().m_128451_("Difficulty"));
			
		 if (!world.f_46443_) {
			 // Within this class Compleated is set only by the two event handlers at the end, so
			 // an unfinished contract always falls through to PASS.
			 if(itemstack.m_41784_().m_128471_("Compleated")) {
			          // Also requires the contract's mod to be loaded, the same condition m_7203_
			          // checks before opening the GUI.
			          if(pool.get(itemstack.m_41784_().m_128461_("QuestId")) != null && pool.get(itemstack.m_41784_().m_128461_("QuestId")) != null && ModList.get().isLoaded(pool.get(itemstack.m_41784_().m_128461_("QuestId")).getRequieredMod())) {
			                   String deliverEntity = pool.get(itemstack.m_41784_().m_128461_("QuestId")).getDeliverTo();  
							   // Without a bound villager the recipient is chosen by type: the
							   // text of EntityType.m_20613_ for the target's type must equal
							   // getDeliverTo().
							   if(!itemstack.m_41784_().m_128441_("deliverToUUID")) {
								        if(EntityType.m_20613_(target.m_6095_()).toString().equals(deliverEntity)) {
								        	 CompoundTag tag = null;
											 CompoundTag tag2 = null;
											 try {
												   // The target's saved compound is turned to text and
												   // parsed back with CompoundTagArgument; on a parse
												   // error tag stays null and the stack trace is
												   // printed.
												   tag = CompoundTagArgument.m_87657_().parse(new StringReader((target.m_20240_(new CompoundTag()).m_7916_())));
											} catch (CommandSyntaxException e) {
												
												e.printStackTrace();
											 }
											 try {
											        // A failed parse of getDeliverToNbt() also leaves
											        // tag2 null, which the next check treats as no NBT
											        // requirement, so the reward is paid.
											        tag2 = CompoundTagArgument.m_87657_().parse(new StringReader((pool.get(itemstack.m_41784_().m_128461_("QuestId")).getDeliverToNbt())));
											} catch (CommandSyntaxException e) {
												
												e.printStackTrace();
											}
											if(tag2 == null) {
												// no NBT requirement: any entity of the target type takes the delivery
												 playerIn.m_9236_().m_6263_((Player) null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), ModSounds.CONTRACT_COMPLETED.get(), SoundSource.PLAYERS, (float) 1.0F, (float) 1.0F);
												 String itm =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getReward();
												 int maxreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMaxReward();
												 int minreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMinReward();
												 // The count is uniform over minreward to maxreward
												 // inclusive: with min 2 and max 5, Math.random() * 4
												 // lies in [0, 4), truncates to 0 to 3, plus 2 gives
												 // 2 to 5; the item is looked up in ForgeRegistries
												 // by the getReward() id.
												 ItemStack reward = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(itm)), (int) (Math.random() * (maxreward - minreward + 1)) + minreward);
												 playerIn.m_21008_(usedHand, reward);
												 return InteractionResult.SUCCESS;
											}
											try {
												// The required compound's text is parsed as an NBT
												// path and applied to the entity's compound; a
												// result above zero counts as a match, zero falls
												// through to PASS.
												if(NbtPathArgument.m_99487_().parse(new StringReader(tag2.m_7916_())).m_99643_(tag) > 0) {
													// the entity's NBT matches the required NBT
													 playerIn.m_9236_().m_6263_((Player) null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), ModSounds.CONTRACT_COMPLETED.get(), SoundSource.PLAYERS, (float) 1.0F, (float) 1.0F);
													 String itm =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getReward();
													 int maxreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMaxReward();
													 int minreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMinReward();
													 ItemStack reward = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(itm)), (int) (Math.random() * (maxreward - minreward + 1)) + minreward);
													 playerIn.m_21008_(usedHand, reward);
													 return InteractionResult.SUCCESS;
												} 
											} catch (CommandSyntaxException e) {
												
												e.printStackTrace();
											}
								        }
							   } else {
								   String uuid = itemstack.m_41784_().m_128461_("deliverToUUID");
								   // With a bound villager only the entity whose m_20149_ equals
								   // deliverToUUID accepts, with no type or NBT check, and this
								   // path returns PASS after paying rather than SUCCESS.
								   if(target.m_20149_().equals(uuid)) {
									// delivered to the assigned villager
									    playerIn.m_9236_().m_6263_((Player) null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), ModSounds.CONTRACT_COMPLETED.get(), SoundSource.PLAYERS, (float) 1.0F, (float) 1.0F);
									 String itm =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getReward();
									 int maxreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMaxReward();
									 int minreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMinReward();
									 ItemStack reward = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(itm)), (int) (Math.random() * (maxreward - minreward + 1)) + minreward);
									 playerIn.m_21008_(usedHand, reward);
									 return InteractionResult.PASS;
								   }
							   }
			          }
			 
			 }
		 }
		 return InteractionResult.PASS;
	 }
	
	/**
	 * Mirrors interactVillager step by step, so a change to the delivery rules has to be made in
	 * both methods.
	 */
	public InteractionResult m_6880_(ItemStack itemstack, Player playerIn, LivingEntity target, InteractionHand usedHand) {
		 Level world = playerIn.m_9236_();
		 Map<String, AbstractContract> pool = ModContracts.getDifficultyPool(itemstack.m_41784_().m_128451_("Difficulty"));
		 if (!world.f_46443_) {
			 if(itemstack.m_41784_().m_128471_("Compleated")) {
		          if(pool.get(itemstack.m_41784_().m_128461_("QuestId")) != null && pool.get(itemstack.m_41784_().m_128461_("QuestId")) != null && ModList.get().isLoaded(pool.get(itemstack.m_41784_().m_128461_("QuestId")).getRequieredMod())) {
		                     String deliverEntity = pool.get(itemstack.m_41784_().m_128461_("QuestId")).getDeliverTo();  
						   if(!itemstack.m_41784_().m_128441_("deliverToUUID")) {
							        if(EntityType.m_20613_(target.m_6095_()).toString().equals(deliverEntity)) {
							    	 	 CompoundTag tag = null;
										 CompoundTag tag2 = null;
										 try {
											   tag = CompoundTagArgument.m_87657_().parse(new StringReader((target.m_20240_(new CompoundTag()).m_7916_())));
										} catch (CommandSyntaxException e) {
											
											e.printStackTrace();
										 }
										 try {
										        tag2 = CompoundTagArgument.m_87657_().parse(new StringReader((pool.get(itemstack.m_41784_().m_128461_("QuestId")).getDeliverToNbt())));
										} catch (CommandSyntaxException e) {
											
											e.printStackTrace();
										}
										if(tag2 == null) {
											// no NBT requirement: any entity of the target type takes the delivery
											 playerIn.m_9236_().m_6263_((Player) null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), ModSounds.CONTRACT_COMPLETED.get(), SoundSource.PLAYERS, (float) 1.0F, (float) 1.0F);
											 String itm =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getReward();
											 int maxreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMaxReward();
											 int minreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMinReward();
											 ItemStack reward = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(itm)), (int) (Math.random() * (maxreward - minreward + 1)) + minreward);
											 playerIn.m_21008_(usedHand, reward);
											 return InteractionResult.SUCCESS;
										}
										try {
											if(NbtPathArgument.m_99487_().parse(new StringReader(tag2.m_7916_())).m_99643_(tag) > 0) {
												// the entity's NBT matches the required NBT
												 playerIn.m_9236_().m_6263_((Player) null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), ModSounds.CONTRACT_COMPLETED.get(), SoundSource.PLAYERS, (float) 1.0F, (float) 1.0F);
												 String itm =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getReward();
												 int maxreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMaxReward();
												 int minreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMinReward();
												 ItemStack reward = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(itm)), (int) (Math.random() * (maxreward - minreward + 1)) + minreward);
												 playerIn.m_21008_(usedHand, reward);
												 return InteractionResult.SUCCESS;
											} 
										} catch (CommandSyntaxException e) {
											
											e.printStackTrace();
										}
							        }
						   } else {
							   String uuid = itemstack.m_41784_().m_128461_("deliverToUUID");
							   if(target.m_20149_().equals(uuid)) {
								// delivered to the assigned villager
								    playerIn.m_9236_().m_6263_((Player) null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), ModSounds.CONTRACT_COMPLETED.get(), SoundSource.PLAYERS, (float) 1.0F, (float) 1.0F);
								 String itm =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getReward();
								 int maxreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMaxReward();
								 int minreward =  pool.get(itemstack.m_41784_().m_128461_("QuestId")).getMinReward();
								 ItemStack reward = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(itm)), (int) (Math.random() * (maxreward - minreward + 1)) + minreward);
								 playerIn.m_21008_(usedHand, reward);
								 return InteractionResult.PASS;
							   }
						   }
		          }

		 }
	 }
			   return InteractionResult.PASS;
		   }
	
	/**
	 * Walks the ServerPlayer list reached from world and writes the text null, not a Java null,
	 * into LastEntityKilled for the given player and for each player where
	 * PlayerEvents.areNotPremade returns false.
	 */
	public void ResetLEKilled(Level world, Player player) {	
		       Iterable<ServerPlayer> _playerlist = world.m_7654_().m_6846_().m_11314_();
			   Iterator<ServerPlayer> _player = _playerlist.iterator();
			   while(_player.hasNext()) {
				   
				    Player pl = _player.next();
				     
				        if(pl == player || !PlayerEvents.areNotPremade(pl, player)) {
				        	pl.getPersistentData().m_128359_("LastEntityKilled", "null");
				        }  
				      
			       }
				         
			     
		}
	@Override
	public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
		Map<String, AbstractContract> pool = ModContracts.getDifficultyPool(pStack.m_41784_().m_128451_("Difficulty"));
		if(pool.get(pStack.m_41784_().m_128461_("QuestId")) != null) {
			  if(!pStack.m_41784_().m_128441_("deliverToUUID")) {
		         pTooltipComponents.add(Component.m_237113_(pool.get(pStack.m_41784_().m_128461_("QuestId")).getDeliverToTxt()).m_130940_(ChatFormatting.AQUA));
			  } else {
				  // In this class bountyBoardPos is written together with deliverToUUID, so it
				  // holds x, y and z whenever this branch runs.
				  int[] pos = pStack.m_41784_().m_128465_("bountyBoardPos");
				  pTooltipComponents.add(Component.m_237113_("This quest must be delivered to " + pStack.m_41784_().m_128461_("deliverToName") + " near X: " + pos[0] + " " + "Y: " + pos[1] + " " + "Z: " + pos[2] + " when completed.") .m_130940_(ChatFormatting.AQUA));
			  }
		 // A line of spaces separates the delivery text from the NBT section.
		 pTooltipComponents.add(Component.m_237113_("   "));
		 // With Screen.m_96638_() true the raw getDeliverToNbt() text is shown; otherwise the
		 // translated press_shift hint.
		 if(Screen.m_96638_()) {
	         pTooltipComponents.add(Component.m_237113_(pool.get(pStack.m_41784_().m_128461_("QuestId")).getDeliverToNbt()));
		 } else{
	     pTooltipComponents.add(Component.m_237115_("item.witcherworld.contract.press_shift"));
		 }
		}
	}
	@SubscribeEvent
	public static void udpadeNestContract(ContractEvents.DestroyNest event) {
		event.item.m_41784_().m_128405_("QuestProgress", event.item.m_41784_().m_128451_("QuestProgress") + 1);
		if(event.item.m_41784_().m_128451_("QuestProgress") >= event.contract.getNestCount()) {
			event.item.m_41784_().m_128379_("Compleated", true);
			event.item.m_41714_(Component.m_237113_(event.item.m_41611_().getString() + " " + Component.m_237115_("item.contractcompleated").getString()));
		}
	}
	
	@SubscribeEvent
	public static void udpadeKillContract(ContractEvents.KillEntity event) {
		ItemStack contract = event.item;
		KillContract killContract = event.contract;
		Player pl = event.player;
		// Completed contracts are skipped, so progress and the name suffix change only once.
		if(!contract.m_41784_().m_128471_("Compleated")) {
		if(killContract != null) {
	     // Progress also needs the required mod loaded and a QuestId entry on the stack.
	     if(ModList.get().isLoaded(killContract.getRequieredMod()) && contract.m_41784_().m_128441_("QuestId")) {

			  String entityname = event.killedMob;
			  String  entitynamenbt =  event.mobTag;
			  String  entitytokill = killContract.getMob();
			    
			 // The killed mob's id must equal getMob() exactly before any NBT check.
			 if(entityname.equals(entitytokill)) {
				 CompoundTag tag = null;
						CompoundTag tag2 = null;
						 try {
								// event.mobTag is parsed as a compound; a parse error leaves tag
								// null and prints the stack trace.
								tag = CompoundTagArgument.m_87657_().parse(new StringReader((entitynamenbt)));
								
								} catch (CommandSyntaxException e) {
								 e.printStackTrace();
							   }
							    try {
							        tag2 = CompoundTagArgument.m_87657_().parse(new StringReader((killContract.getMobNbt())));
							      } catch (CommandSyntaxException e) {
							    	  e.printStackTrace();
							     }
						// A null tag2, from an unparsable getMobNbt(), means any kill of that mob
						// counts.
						if(tag2 != null) {
						 try {
					      // Only kills whose tag matches the required path add progress: with
					      // getMobCount() 3 and progress 2, a matching kill sets progress 3 and
					      // completes the contract.
					      if(NbtPathArgument.m_99487_().parse(new StringReader(tag2.m_7916_())).m_99643_(tag) > 0) {
				               contract.m_41784_().m_128405_("QuestProgress", contract.m_41784_().m_128451_("QuestProgress") + 1);
						       if(contract.m_41784_().m_128451_("QuestProgress") >= killContract.getMobCount()) {
							   contract.m_41784_().m_128379_("Compleated", true);
							   contract.m_41714_(Component.m_237113_(contract.m_41611_().getString() + " " + Component.m_237115_("item.contractcompleated").getString()));
						  }	  
					    }
						  } catch (CommandSyntaxException e) {
							   e.printStackTrace();
						   }
						} else {
						 contract.m_41784_().m_128405_("QuestProgress", contract.m_41784_().m_128451_("QuestProgress") + 1);
						 if(contract.m_41784_().m_128451_("QuestProgress") >= killContract.getMobCount()) {
							 contract.m_41784_().m_128379_("Compleated", true);
							 contract.m_41714_(Component.m_237113_(contract.m_41611_().getString() + " " + Component.m_237115_("item.contractcompleated").getString()));
						   }
					    }
		         }		
	       }
	    }
		}
	}

}
