/*
 * Base sword item that stores inserted runestones as saved item stacks in a "Runes" list on the
 * stack's tag, turns them into main-hand attribute modifiers and shows them in a tooltip. A
 * secondary click on the sword in an inventory slot either inserts the held runestone through add
 * or, on a silver sword, applies a held oil through applyOil. getContents is the one reader of the
 * stored runes, shared by add, getAttributeModifiers and the tooltip. Rendering uses an AzureLib
 * renderer built on first use, whose model and texture paths come from getSwordModel and
 * getSwordTexture.
 */
package pelvitix.items.swords;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.items.OilItem;
import pelvitix.items.RunestoneItem;
import pelvitix.items.WitcherOils;
import pelvitix.items.WitcherRunestones;
import pelvitix.items.WitcherWeapon;
import pelvitix.items.runestones.RunestonesTooltip;
import pelvitix.skills.witcher.alchemy.oils.Fixative;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class WitcherSword extends WitcherWeapon implements GeoItem {
    /**
     * Upper bound on stored runes, read by add from the item of the stack being filled.
     */
    private final int maxRunes;

    public WitcherSword(Tier tier, int attackDamage, float attackSpeed, Properties properties,int reqLevel,int runes, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(tier, attackDamage, attackSpeed, properties,reqLevel, atts, canUseItem);
        this.maxRunes = runes;
    }

    public int getMaxRunes() {
        return maxRunes;
    }

    // Right-clicking the sword with a runestone inserts it; with an oil on a silver sword, applies the oil
    public boolean m_142305_(ItemStack stack, ItemStack stack2, Slot slot, ClickAction action, Player player, SlotAccess access) {
        // Both the secondary click and the slot check must pass. Any such click returns true even
        // when nothing was inserted or applied, while other clicks return false.
        if (action == ClickAction.SECONDARY && slot.m_150651_(player)) {
            // An empty hand or a non-runestone lands here, and only an oil held over a SilverSword
            // does anything.
            if (stack2.m_41619_() || !(stack2.m_41720_() instanceof RunestoneItem)) {
                if(!stack2.m_41619_() && stack2.m_41720_() instanceof OilItem && stack.m_41720_() instanceof SilverSword){
                    applyOil(stack,stack2,player.m_9236_(),player);
                }
            } else {
                int i = add(stack, stack2);
                // add returns 0 when the sword is full, leaving the held stack untouched.
                if (i > 0) {
                    stack2.m_41774_(i);
                }

            }
            return true;
        } else {
            return false;
        }
    }
    private static int add(ItemStack itm1,ItemStack itm2) {

        // For a stack that has a tag, getContents may first write an empty Runes list. For
        // example, with maxRunes 3 and 3 runes stored, this returns 0.
        if (getContents(itm1).toList().size() < ((WitcherSword) itm1.m_41720_()).getMaxRunes()) {
            CompoundTag compoundTag = itm1.m_41784_();
            // Type 10 selects compound entries in the NBT list.
            ListTag listTag = compoundTag.m_128437_("Runes", 10);

            itm2 = itm2.m_41777_();
            itm2.m_41784_().m_128359_("runeId", ((RunestoneItem)itm2.m_41720_()).getRune().rune);
            itm2.m_41784_().m_128405_("runeLevel", ((RunestoneItem)itm2.m_41720_()).getRune().level);
            // Each inserted rune gets a fresh random UUID, which getAttributeModifiers uses as
            // that rune's modifier id.
            itm2.m_41784_().m_128362_("runeUUID", UUID.randomUUID());
            // A copy of the held stack has its count set to 1 before it is saved, so the stored
            // rune is a single item. The caller then shrinks the real stack by one.
            itm2.m_41764_(1);
            CompoundTag compoundtag1 = new CompoundTag();
            itm2.m_41739_(compoundtag1);
            // The new rune is inserted at index 0, so the newest rune comes first in getContents.
            listTag.add(0, compoundtag1);

            return 1;
        } else {
            return 0;
        }

    }
    private void applyOil(ItemStack itm1,ItemStack itm2, Level level, Player player) {

       // Without an abilities capability, the oil is applied with no extra uses.
       var abs = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);

        WitcherOils.Oils oil = ((OilItem)itm2.m_41720_()).getOil();
        int extraUses = 0;
        if(abs != null && !abs.getAbility(Fixative.INSTANCE).isEmpty()){
            int per = Fixative.getPercentPerLevel(abs.getAbility(Fixative.INSTANCE).get().level);
            // Integer division: Fixative at 25 percent on an oil with 10 uses gives 250 / 100 = 2
            // extra uses, while an oil with 3 uses gives 75 / 100 = 0.
            extraUses = (per*oil.uses)/100;
        }

        WitcherOils.applyOil(itm1,oil,extraUses);
        // Exactly one oil item is taken from the held stack per application.
        itm2.m_41774_(1);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Modifiers, including the parent's, are produced only for the slot m_147233_ reports for
        // this stack; any other slot gets an empty map.
        if(LivingEntity.m_147233_(stack) == slot) {
            builder.putAll(super.getAttributeModifiers(slot, stack));
            final List<ItemStack> runes = getContents(stack).toList();
            if (!runes.isEmpty()) {
                // Runes count only in the main hand.
                if (slot == EquipmentSlot.MAINHAND) {
                    for(final ItemStack run : runes){
                        if(run.m_41720_() instanceof RunestoneItem) {
                            // The attribute, amount and operation come from WitcherRunestones for
                            // each rune, and the id is the runeUUID written when add saved the
                            // rune.
                            builder.put(WitcherRunestones.getRuneAttribute(run), new AttributeModifier(
                                    run.m_41783_().m_128342_("runeUUID"),
                                    WitcherRunestones.getRuneAttributeMod(run).m_22214_(),
                                    WitcherRunestones.getRuneAttributeMod(run).m_22218_(),
                                    WitcherRunestones.getRuneAttributeMod(run).m_22217_()
                            ));
                        }
                    }
                }
            }
        }
        return builder.build();
    }
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        NonNullList<ItemStack> runes = NonNullList.m_122779_();
        getContents(stack).forEach(runes::add);
        // A tooltip component is returned even when no runes are stored, holding an empty list.
        return Optional.of(new RunestonesTooltip(runes,stack));
    }
    private static Stream<ItemStack> getContents(ItemStack itemStack) {
        CompoundTag compoundTag = itemStack.m_41783_();
        // A stack without any tag yields an empty stream and is left unchanged.
        if (compoundTag == null) {
            return Stream.empty();
        } else {
            // Side effect: a stack that has a tag but no Runes key gets an empty list written into
            // it.
            if(!compoundTag.m_128441_("Runes"))
                compoundTag.m_128365_("Runes",new ListTag());

            ListTag listTag = compoundTag.m_128437_("Runes", 10);
            // Each stored compound is rebuilt into an ItemStack through m_41712_.
            return listTag.stream().map(CompoundTag.class::cast).map(ItemStack::m_41712_);
        }
    }

    /*Animation*/
    private final AnimatableInstanceCache instanceCache = AzureLibUtil.createInstanceCache(this);
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return instanceCache;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is built on the first getCustomRenderer call and reused by this extension
        // afterwards.
        consumer.accept(new IClientItemExtensions() {
            private WitcherSwordRender renderer;
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null)
                    renderer = new WitcherSwordRender(new WitcherSwordModel());

                return renderer;
            }
        });
    }
    /**
     * Both methods return this item's registry id, and the subclasses turn its namespace and path
     * into full asset paths.
     */
    public ResourceLocation getSwordTexture(ItemStack itemStack){
        return BuiltInRegistries.f_257033_.m_7981_(this);
    }
    public ResourceLocation getSwordModel(){
        return BuiltInRegistries.f_257033_.m_7981_(this);
    }


}
