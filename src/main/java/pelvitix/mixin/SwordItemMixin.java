package pelvitix.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Counts down a temporary crit boost on swords, one use per hit.
 */
@Mixin(SwordItem.class)
public abstract class SwordItemMixin
{
    /**
     * Injected at HEAD without cancelling, so vanilla hurtEnemy still runs after the count is
     * updated.
     */
    @Inject(method = "hurtEnemy", at = @At("HEAD"), cancellable = true)
    private void hurtMixin(ItemStack itemStack, LivingEntity target, LivingEntity livingEntity, CallbackInfoReturnable<Boolean> cir)
    {
        // The > 0 check keeps the counter from going negative once the boost is spent.
        if (itemStack.m_41784_().m_128441_("critBoost") && itemStack.m_41784_().m_128451_("grindCritUses") > 0)
        {
            itemStack.m_41784_().m_128405_("grindCritUses", itemStack.m_41784_().m_128451_("grindCritUses")-1);
            // On the last use the boost is taken back out of critChance and zeroed, so it is
            // removed only once.
            if (itemStack.m_41784_().m_128451_("grindCritUses") == 0)
            {
                itemStack.m_41784_().m_128347_("critChance", itemStack.m_41784_().m_128459_("critChance") - itemStack.m_41784_().m_128459_("critBoost"));
                itemStack.m_41784_().m_128347_("critBoost", 0D);
            }
        }
    }
}
