/*
 * Defines a drinkable phial that uses the DRINK animation and lasts 102. Using it hands off to
 * ItemUtils.m_150959_, and finishing shrinks the stack by one, then either unlocks the elder flag
 * in the player's old-blood capability or applies ELDER_BLOOD. Which branch runs depends on the
 * player's m_7500_() result.
 */
package pelvitix.items;

import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.init.ModMobEffect;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ElderBloodPhial extends Item{

	public ElderBloodPhial(Properties pProperties) {
		super(pProperties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		return ItemUtils.m_150959_(world, player, hand);
 	}
	
	@Override
	public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
		  // The stack shrinks before any branch, so a non-player entity still uses one up while
		  // gaining nothing.
		  stack.m_41774_(1);
		  if(entity instanceof Player) {
			  if(((Player)entity).m_7500_()) {
				  // A missing capability yields null and skips the unlock without any message.
				  IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells((Player)entity).orElse(null);
				  if (oldBlood != null) {
					  // Unlocking happens once; drinking again while already unlocked gives no
					  // message or sound.
					  if(!oldBlood.isElderUnlocked()) {
						  oldBlood.unlockElder(true);
						  ((Player)entity).m_5661_(Component.m_237115_("witcherworld.unlock_elder").m_130940_(ChatFormatting.AQUA), true);
						  ((Player)entity).m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0F, 1.0F);
					  }
				  }
			  } else {
				  // Duration is 6500 plus a value drawn with bound 6800 from entity.m_217043_().
				  entity.m_7292_(new MobEffectInstance(ModMobEffect.ELDER_BLOOD.get(), 6500 + entity.m_217043_().m_188503_(6800)));  
			 }
		  }
		  return super.m_5922_(stack, world, entity);	    
		  }
	
	   public int m_8105_(ItemStack itemstack) {
			return 102;
		}

	   public net.minecraft.world.item.UseAnim m_6164_(ItemStack itemStack) {
		      return UseAnim.DRINK;
	       } 
	   @Override
	   public boolean m_41472_() {
	    	   return false;
	   }
}
