/*
 * A limited-use drinkable potion whose per-stack state (remaining uses, maximum, refillable and
 * witcher-only flags) lives in the stack's NBT, seeded once from the constructor fields by
 * m_6883_. m_7203_ lets drinking begin only while uses remain. Finishing the use in m_5922_ calls
 * drinkPotion, which applies effects, may heal through the Refreshment ability, may kill a
 * non-witcher, spends a use, adds toxicity and can consume the stack. Right-clicking the stack
 * with an alcohol-tagged item in m_142305_ restores the uses, and getBonusToolTip builds the
 * tooltip from the same fields and NBT.
 */
package pelvitix.items;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
import pelvitix.skills.witcher.alchemy.potions.Refreshment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class WitcherPotionItem extends Item {
    /**
     * Effect templates shared by every stack of this item; each drink applies all of them, and the
     * tooltip reads only the first one.
     */
    private final List<MobEffectInstance> effs;
    /**
     * Default and maximum use count; it is only copied into NBT, and the live count is always read
     * from the stack.
     */
    private final int potionUses;
    private final boolean refillable;
    private final boolean onlyWitcher;
    /**
     * Amount added to a witcher's toxicity for each drink.
     */
    private final int toxicity;
    /**
     * Item tag witcherworld:alcohol; its members refill refillable potions and are listed in the
     * tooltip.
     */
    public static final TagKey<Item> ALCOHOL = TagKey.m_203882_(Registries.f_256913_,new ResourceLocation("witcherworld","alcohol"));

    /**
     * Shorter form that makes the potion refillable and witcher-only.
     */
    public WitcherPotionItem(Properties properties, List<MobEffectInstance> effs, int potionUses,int toxicity) {
        super(properties);
        this.effs = effs;
        this.potionUses = potionUses;
        this.toxicity = toxicity;
        this.refillable = true;
        this.onlyWitcher = true;
    }
    public WitcherPotionItem(Properties properties, List<MobEffectInstance> effs, int potionUses,int toxicity, boolean refillable, boolean onlyWitcher) {
        super(properties);
        this.effs = effs;
        this.potionUses = potionUses;
        this.toxicity = toxicity;
        this.refillable = refillable;
        this.onlyWitcher = onlyWitcher;
    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pItemSlot, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pItemSlot, pIsSelected);
        // The init flag keeps this seeding to a single run, so later calls don't reset the uses a
        // player has spent or refilled.
        CompoundTag tag = pStack.m_41784_();
        // Copy the item's defaults into the stack's NBT once
        if (!tag.m_128441_("witcherPotion_init")) {
            tag.m_128405_("potionUsesMax", this.potionUses);
            tag.m_128405_("potionUses", this.potionUses);
            tag.m_128379_("refillable", this.refillable);
            tag.m_128379_("onlyWitcher", onlyWitcher);
            tag.m_128379_("witcherPotion_init", true);
        }

    }

    public void drinkPotion(ItemStack stack, Player player, boolean potionSlot) {

        IPlayerClass pcla = PlayerClassCapability.getPlayerClass(player).orElse(null);
        IPlayerSigns signs = PlayerSignsCapability.getSigns(player).orElse(null);
        IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);
        // An empty potion does nothing at all: no effects, no use spent, no toxicity.
        if (stack.m_41784_().m_128451_("potionUses") <= 0) {
            return;
        }

        // Effects and healing are applied only when the level's f_46443_ flag is false; the death
        // check, use spending and toxicity below run either way.
        if (!player.m_9236_().f_46443_) {
            // Reads witcher-only from NBT rather than the field, so a player with no class
            // capability can drink only a potion whose flag is false.
            if (!stack.m_41784_().m_128471_("onlyWitcher") || (pcla != null && pcla.getclass() == IPlayerClass.Classes.WITCHER)) {
                for (MobEffectInstance mobeffectinstance : this.effs) {
                    // Effects for which m_8093_ is true are applied at once through m_19461_ with
                    // the template's amplifier; the rest are added as a new instance built from
                    // the template.
                    if (mobeffectinstance.m_19544_().m_8093_()) {
                        mobeffectinstance.m_19544_().m_19461_(player, player,player, mobeffectinstance.m_19564_(), (double)1.0F);
                    } else {
                        player.m_7292_(new MobEffectInstance(mobeffectinstance));
                    }
                }
                // Refreshment heals only if the player has the ability, their toxicity is still
                // below its maximum, and the potion carries neither WHITE_HONEY nor CLEARANCE.
                if (abs != null && !abs.getAbility(Refreshment.INSTANCE).isEmpty()){
                    if (stack.m_41720_() instanceof WitcherPotionItem potionItem && signs.getToxicity() < signs.getMaxToxicity()) {
                        boolean canheal = true;
                        for (MobEffectInstance mobEffectInstance : potionItem.effs){
                            if (mobEffectInstance.m_19544_() == ModMobEffect.WHITE_HONEY.get() || mobEffectInstance.m_19544_() == ModMobEffect.CLEARANCE.get()){
                                canheal = false;
                            }
                        }
                        if (canheal) {
                            // The heal is PlayerEvents.percentDamage of the ability level's heal
                            // value and m_21233_ of the player.
                            player.m_5634_((float) PlayerEvents.percentDamage(Refreshment.getHealPerLevel(abs.getAbility(Refreshment.INSTANCE).get().level), player.m_21233_()));
                        }
                    }
                }
            }
        }


            // Non-witchers drinking a witcher-only potion die unless in creative mode
            if (player == null || !player.m_150110_().f_35937_) {
                // Requires a known class that is not WITCHER, so a player whose class capability
                // is missing is never killed here.
                if (stack.m_41784_().m_128471_("onlyWitcher") && pcla != null && pcla.getclass() != IPlayerClass.Classes.WITCHER) {
                    player.m_6074_();
                }
            }

        // A use is spent even when the drinker was killed or the effects were skipped, e.g. 3 uses
        // become 2.
        stack.m_41784_().m_128405_("potionUses", stack.m_41784_().m_128451_("potionUses") - 1);
        player.m_146850_(GameEvent.f_223704_);
        if (pcla != null && pcla.getclass() == IPlayerClass.Classes.WITCHER && signs !=null ) {
            // Toxicity is capped at the maximum: with 90 of 100 and a potion toxicity of 20,
            // min(100, 110) leaves it at 100.
            signs.setToxicity(Math.min(signs.getMaxToxicity(),signs.getToxicity()+((WitcherPotionItem)stack.m_41720_()).toxicity));
        }
        // A non-refillable stack shrinks by one once its uses reach 0; a refillable one stays at 0
        // until refilled.
        if (!stack.m_41784_().m_128471_("refillable") && stack.m_41784_().m_128451_("potionUses") <= 0) {
            stack.m_41774_(1);
        }
    }

    /**
     * Only players drink; the stack is returned as it is, because drinkPotion handles spending and
     * removal itself.
     */
    public ItemStack m_5922_(ItemStack stack, Level pLevel, LivingEntity pLiving) {
        Player player = pLiving instanceof Player ? (Player)pLiving : null;
        if (player != null) {
            this.drinkPotion(stack, player,false);
        }

        return stack;
    }

    public int m_8105_(ItemStack pStack) {
        return 32;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // With no uses left in NBT, ItemUtils.m_150959_ is not called and the held stack is
        // returned through m_19098_.
        if (pPlayer.m_21120_(pHand).m_41784_().m_128451_("potionUses") > 0) {
            return ItemUtils.m_150959_(pLevel, pPlayer, pHand);
        }
        return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pHand));
    }

    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        pTooltip.addAll(getBonusToolTip(pStack));
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
    }

    /**
     * Precondition: the stack's item must be a WitcherPotionItem with at least one effect, since
     * both the cast and get(0) are unchecked.
     */
    public static List<Component> getBonusToolTip(ItemStack itemStack) {
        List<Component> tp = new ArrayList<>();

        // The duration line is based only on the first effect: if m_267633_(20) is false its
        // formatted duration is shown, otherwise "Instantaneous".
        if (!((WitcherPotionItem)itemStack.m_41720_()).effs.get(0).m_267633_(20)) {
            tp.add(Component.m_237113_("   "));
            tp.add(Component.m_237113_("Duration: " + MobEffectUtil.m_267641_(((WitcherPotionItem)itemStack.m_41720_()).effs.get(0), 1.0F).getString()).m_130940_(ChatFormatting.GRAY));
        } else {
            tp.add(Component.m_237113_("   "));
            tp.add(Component.m_237113_("Duration: Instantaneous").m_130940_(ChatFormatting.GRAY));
        }

        tp.add(Component.m_237113_("   "));
        tp.add(Component.m_237113_("Toxicity: "+((WitcherPotionItem)itemStack.m_41720_()).toxicity).m_130940_(ChatFormatting.LIGHT_PURPLE));
        tp.add(Component.m_237113_("   "));
        tp.add(Component.m_237113_("--- Effect ---").m_130940_(ChatFormatting.DARK_GRAY));
        tp.add(Component.m_237113_("   "));
        // The effect text is a translation key built from the item's registry path, e.g. path
        // "swallow" gives "witcherworld.swallow.effect".
        tp.add(Component.m_237115_("witcherworld." + BuiltInRegistries.f_257033_.m_7981_(itemStack.m_41720_()).m_135815_() + ".effect"));
        tp.add(Component.m_237113_("   "));
        // The refill section depends on the NBT flag, so it appears only after m_6883_ has seeded
        // the stack.
        if (itemStack.m_41784_().m_128471_("refillable")) {
            tp.add(Component.m_237113_("--- Refill ---").m_130940_(ChatFormatting.DARK_GRAY));
            tp.add(Component.m_237113_("   "));
            tp.add(Component.m_237113_("Right click on this potion with any alcohol"));
            // When Screen.m_96638_ is false only a prompt is shown; otherwise every item in the
            // ALCOHOL tag is listed by its translated name.
            if (!Screen.m_96638_()) {
                tp.add(Component.m_237113_("   "));
                tp.add(Component.m_237113_("Press Shift for more info:").m_130940_(ChatFormatting.DARK_RED));
                tp.add(Component.m_237113_("   "));
            } else {
                tp.add(Component.m_237113_("   "));
                ForgeRegistries.ITEMS.tags().getTag(ALCOHOL).stream().forEach(itemList -> {
                    tp.add(Component.m_237113_("- "+Component.m_237115_(itemList.m_5524_()).getString()).m_130940_(ChatFormatting.DARK_PURPLE));
                });
                tp.add(Component.m_237113_("   "));
            }
        }
        return tp;
    }


    @Override
    public boolean m_142305_(ItemStack pStack, ItemStack pOther, Slot pSlot, ClickAction pAction, Player pPlayer, SlotAccess pAccess) {
        // Any secondary click on a slot the player may use, or with no slot, returns true whether
        // or not a refill happens; other clicks return false.
        if (pAction == ClickAction.SECONDARY && (pSlot == null || pSlot.m_150651_(pPlayer))) {
            if (!pOther.m_41619_()) {
                    if (pStack.m_41784_().m_128471_("refillable") && pOther.m_204117_(ALCOHOL)) {
                        int count = pStack.m_41784_().m_128451_("potionUses");
                        int maxCount = pStack.m_41784_().m_128451_("potionUsesMax");
                        // A refill takes one alcohol and sets uses to the maximum, e.g. 1 of 3
                        // becomes 3; a full potion consumes nothing.
                        if (count < maxCount) {
                            pOther.m_41774_(1);
                            pStack.m_41784_().m_128405_("potionUses", maxCount);
                        }
                    }
            }
            return true;
        }
        return false;

    }

}
