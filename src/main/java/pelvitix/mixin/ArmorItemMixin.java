/*
 * Runs at the start of ArmorItem's use method. When the player's level is too low for the stack in
 * the hand, it sets a return value built by InteractionResultHolder.m_19100_, which cancels the
 * original method body. WitcherArmor items are checked against getReqLvl, and any other item
 * against an "itemLevel" entry on the stack. Players whose level capability is absent are not
 * blocked.
 */
package pelvitix.mixin;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.items.WitcherArmor;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ArmorItem.class)
public abstract class ArmorItemMixin {

    // Refuses to equip armor by right-click when the player's level is below the required one
    @Inject(at = @At(value = "HEAD"), method = "use", cancellable = true)
    public void useMixin(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        ItemStack itemStack = player.m_21120_(hand);
        // orElse(null) turns a missing capability into null, which skips every check below.
        IEntityLevel lvl = EntityLevelCapability.getLevel(player).orElse(null);
        if (lvl != null) {
            if (itemStack.m_41720_() instanceof WitcherArmor) {
                int armorLevel = ((WitcherArmor)itemStack.m_41720_()).getReqLvl();
                // A required level of 0 or less means there is no requirement. For example,
                // getReqLvl 10 blocks a level-9 player but lets a level-10 player through.
                if (armorLevel > 0 && armorLevel > lvl.getLevel()) {
                    cir.setReturnValue(InteractionResultHolder.m_19100_(itemStack));
                }
            } else {
                // Other items are gated only when they carry an "itemLevel" entry, and only when
                // that value is strictly greater than the player's level.
                if (itemStack.m_41784_().m_128441_("itemLevel")) {
                    if (itemStack.m_41784_().m_128451_("itemLevel") > lvl.getLevel()) {
                        cir.setReturnValue(InteractionResultHolder.m_19100_(itemStack));
                    }
                }
            }
        }
    }


}
