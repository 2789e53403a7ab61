/*
 * Defines a sword item that takes oils when a player right-clicks an oil stack onto a silver sword
 * in an inventory slot, and that renders through AzureLib geo models. The click handler filters
 * for that case and hands off to applyOil, which reads the player's abilities to size a Fixative
 * bonus before passing the oil to WitcherOils. Every other click falls through to the parent
 * WitcherWeapon. Rendering uses a lazily built WitcherSwordRender and WitcherSwordModel, which
 * call back into this class for model and texture locations.
 */
package pelvitix.items.weapons.swords;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.items.OilItem;
import pelvitix.items.WitcherOils;
import pelvitix.items.WitcherWeapon;
import pelvitix.skills.witcher.alchemy.oils.Fixative;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.client.RenderProvider;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class WitcherSword extends WitcherWeapon implements GeoItem {

    public WitcherSword(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties, int reqLevel, int runes, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem)
    {
        super(tier, attackDamage, attackSpeed, properties, runes, reqLevel, atts, canUseItem);
    }

    /**
     * Returns true only when an oil was applied; in every other case it returns whatever the
     * parent handler decides.
     */
    @Override
    public boolean m_142305_(ItemStack stack, ItemStack incoming, Slot slot, ClickAction action, Player player, SlotAccess accessor)
    {
        if (action == ClickAction.SECONDARY && slot.m_150651_(player))
        {
            // Right-clicking an oil onto a silver sword applies the oil; anything else takes the default path.
            if(!incoming.m_41619_() && (incoming.m_41720_() instanceof OilItem) && (stack.m_41720_() instanceof SilverSword))
            {
                // The incoming stack is the oil source and the slot's stack is the sword, which is
                // why the oil check is made on incoming and the silver check on stack.
                applyOil(stack, incoming, player.m_9236_(), player);
                return true;
            }
            return super.m_142305_(stack, incoming, slot, action, player, accessor);
        }
        return super.m_142305_(stack,incoming,slot,action,player,accessor);
    }

    /**
     * Apply the oil in {@code oilStack} to {@code weapon} and consume one oil.
     *
     * <p>If the player has the Fixative ability, the oil gets extra uses
     * based on the ability level.
     */
    private void applyOil(ItemStack weapon, ItemStack oilStack, Level level, Player player)
    {
        // Abilities may be absent for this player, so the capability collapses to null and is
        // guarded below, which leaves extraUses at zero.
        IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);

        WitcherOils.Oils oil = ((OilItem)oilStack.m_41720_()).getOil();

        int extraUses = 0;
        if (abs != null && !abs.getAbility(Fixative.INSTANCE).isEmpty()) {
            int per = Fixative.getPercentPerLevel(abs.getAbility(Fixative.INSTANCE).get().level);
            // Multiplying before dividing keeps integer precision, and the result truncates: at 25
            // percent and 10 base uses, 25 * 10 / 100 gives 2, not 2.5.
            extraUses = per * oil.uses / 100;
        }
        WitcherOils.applyOil(weapon, oil, extraUses);
        // The oil type was read from the stack above, so reducing the count here cannot change
        // which oil was applied.
        oilStack.m_41774_(1);
    }


    /**
     * Each item instance gets one cache, built at construction and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache instanceCache = AzureLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.instanceCache;
    }

    /**
     * Texture and model both resolve to the same location looked up for this item in
     * BuiltInRegistries; the stack argument is ignored, so every stack of one item shares a
     * texture.
     */
    public ResourceLocation getSwordTexture(ItemStack itemStack) {
        return BuiltInRegistries.f_257033_.m_7981_(this);
    }

    public ResourceLocation getSwordModel() {
        return BuiltInRegistries.f_257033_.m_7981_(this);
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        // The renderer is built on the first getCustomRenderer call and reused afterwards, so no
        // model or renderer exists until something asks to draw the sword.
        consumer.accept(new RenderProvider() {
            private WitcherSwordRender renderer = null;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (this.renderer == null) {
                    this.renderer = new WitcherSwordRender(new WitcherSwordModel());
                }
                return this.renderer;
            }
        });
    }
    /**
     * Set when the item is constructed and handed out unchanged by getRenderProvider.
     */
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }

}
