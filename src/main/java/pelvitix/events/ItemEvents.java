/*
 * Rewrites item tooltips on the client. Tiered items lose their critical, bleed and poison chance
 * lines. They gain a required-level line, green when the viewer's level meets it and red
 * otherwise, plus a class-restriction line for witcher weapons. Armor gets a weight heading,
 * rebuilt lines for Attributes.f_22279_ and the same level and class lines. Feline, Wolf, Bear or
 * Griffin witcher armor then gets its set-bonus lines inserted at index 4. Level checks use the
 * event's entity, while class checks use the player in the Minecraft instance's f_91074_ field.
 */
package pelvitix.events;

import com.google.common.collect.Multimap;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModAttributes;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherWeapon;
import pelvitix.items.armor.cat_school.BearArmor;
import pelvitix.items.armor.cat_school.FelineArmor;
import pelvitix.items.armor.cat_school.GriffinArmor;
import pelvitix.items.armor.cat_school.WolfArmor;

import java.util.Collection;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ItemEvents
{
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void handleTooltip(final ItemTooltipEvent event)
    {
        final List<Component> tooltip = event.getToolTip();

        if (event.getItemStack().m_41720_() instanceof TieredItem)
        {

            // Matching is by substring: every line whose m_214077_ text contains the m_22087_
            // string of one of the three attributes is dropped.
            tooltip.removeIf(s -> s.m_214077_().toString().contains(ModAttributes.CRITICAL_CHANCE.get().m_22087_()) || s.m_214077_().toString().contains(ModAttributes.BLEED_CHANCE.get().m_22087_()) || s.m_214077_().toString().contains(ModAttributes.POISON_CHANCE.get().m_22087_()));

            // && binds tighter than ||, so this reads as (itemLevel key present, or a witcher
            // weapon with a positive required level) and an entity present. With no entity, no
            // level line is added.
            if ((event.getItemStack().m_41784_().m_128441_("itemLevel") || event.getItemStack().m_41720_() instanceof WitcherWeapon && ((WitcherWeapon)event.getItemStack().m_41720_()).getReqLvl() > 0) && event.getEntity() != null)
            {
                IEntityLevel lvl = EntityLevelCapability.getLevel(event.getEntity()).orElse(null);

                if (lvl != null)
                {
                    int itemLvl = event.getItemStack().m_41784_().m_128451_("itemLevel");

                    // A stored itemLevel wins; the weapon's own requirement applies only when the
                    // stored value is 0. With getReqLvl 10, an itemLevel of 12 shows 12 and a
                    // value of 0 shows 10.
                    if (event.getItemStack().m_41720_() instanceof WitcherWeapon && itemLvl == 0)
                    {
                        itemLvl = ((WitcherWeapon)event.getItemStack().m_41720_()).getReqLvl();
                    }


                    // The check is inclusive: a level-12 viewer sees a level-12 requirement in
                    // green, and a level-11 viewer sees it in red.
                    if (lvl.getLevel() >= itemLvl)
                    {
                        tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.GREEN));
                    }
                    else
                    {
                        tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.RED));
                    }
                }
            }



            if (event.getItemStack().m_41720_() instanceof WitcherWeapon)
            {
                IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);

                WitcherWeapon witcherWeapon = (WitcherWeapon) event.getItemStack().m_41720_();

                if (pcla != null)
                {
                    // The red line appears only when canUse lacks the viewer's class, and it lists
                    // getAvailableClassesName. A viewer without the class capability gets no line.
                    if (!witcherWeapon.canUse.contains(pcla.getclass()))
                    {
                        tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.not_your_class").getString() + " " + witcherWeapon.getAvailableClassesName()).m_130940_(ChatFormatting.RED));
                    }
                }
            }
        }

        if (event.getItemStack().m_41720_() instanceof ArmorItem)
        {
            if (event.getItemStack().m_41784_().m_128441_("armorWeight"))
            {
                // Inserting at index 2 and 3 needs at least two lines already in the tooltip,
                // otherwise List.add throws IndexOutOfBoundsException. The heading text comes from
                // the translation key witcherworld.armor plus the stored weight name.
                tooltip.add(2,Component.m_237113_("---- " + Component.m_237115_("witcherworld.armor." + event.getItemStack().m_41784_().m_128461_("armorWeight")).getString() + " ----").m_130940_(ChatFormatting.DARK_GRAY));
                tooltip.add(3,Component.m_237113_(""));
            }


            int i = 0;

            // Each line mentioning Attributes.f_22279_ is replaced in place. The item's first
            // modifier for that attribute, in the slot LivingEntity.m_147233_ gives, supplies the
            // amount, shown blue when zero or above and red below zero, e.g. -0.05 in red. The ++i
            // then moves past the rebuilt line.
            while (i < tooltip.size()) {
                if (tooltip.get(i).m_214077_().toString().contains(Attributes.f_22279_.m_22087_()))
                {
                    tooltip.remove(i);
                    Multimap<Attribute, AttributeModifier> map = event.getItemStack().m_41638_(LivingEntity.m_147233_(event.getItemStack()));

                    Collection<AttributeModifier> mod = map.get(Attributes.f_22279_);

                    // Only the first modifier is shown; further modifiers for the same attribute
                    // are ignored.
                    double value = mod.iterator().next().m_22218_();

                    if (value >= 0)
                    {
                        tooltip.add(i,Component.m_237113_(value + " " + Component.m_237115_(Attributes.f_22279_.m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
                    }
                    else {
                        tooltip.add(i,Component.m_237113_(value + " " + Component.m_237115_(Attributes.f_22279_.m_22087_()).getString()).m_130940_(ChatFormatting.RED));
                    }
                }

                ++i;
            }

            // Armor other than witcher armor has no built-in requirement, so only a stored
            // itemLevel produces a level line.
            if (!(event.getItemStack().m_41720_() instanceof WitcherArmor))
            {
                if (event.getItemStack().m_41784_().m_128441_("itemLevel") && event.getEntity() != null)
                {
                    IEntityLevel lvl = EntityLevelCapability.getLevel(event.getEntity()).orElse(null);

                    if (lvl != null)
                    {
                        int itemLvl = 0;

                        if (event.getItemStack().m_41784_().m_128441_("itemLevel"))
                        {
                            itemLvl = event.getItemStack().m_41784_().m_128451_("itemLevel");
                        }

                        if (lvl.getLevel() >= itemLvl)
                        {
                            tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.GREEN));
                        }
                        else
                        {
                            tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.RED));
                        }
                    }
                }
            }

            if (event.getItemStack().m_41720_() instanceof WitcherArmor)
            {
                if ((event.getItemStack().m_41784_().m_128441_("itemLevel") || ((WitcherArmor)event.getItemStack().m_41720_()).getReqLvl() > 0 ) && event.getEntity() != null)
                {
                    IEntityLevel lvl = EntityLevelCapability.getLevel(event.getEntity()).orElse(null);

                    if (lvl != null)
                    {
                        int itemLvl = 0;

                        // For witcher armor the stored itemLevel wins over getReqLvl: requirement
                        // 8 with itemLevel 15 shows 15, and without the key it shows 8.
                        if (event.getItemStack().m_41784_().m_128441_("itemLevel"))
                        {
                            itemLvl = event.getItemStack().m_41784_().m_128451_("itemLevel");
                        }
                        else if (((WitcherArmor)event.getItemStack().m_41720_()).getReqLvl() > 0 )
                        {
                            itemLvl = ((WitcherArmor)event.getItemStack().m_41720_()).getReqLvl();
                        }

                        if (lvl.getLevel() >= itemLvl)
                        {
                            tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.GREEN));
                        }
                        else
                        {
                            tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.RED));
                        }
                    }
                }

                IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);

                WitcherArmor witcherArmor = (WitcherArmor) event.getItemStack().m_41720_();

                if (pcla != null)
                {
                    // Armor checks availableClasses where weapons check canUse; the red line lists
                    // getAvailableClassesName.
                    if (!witcherArmor.availableClasses.contains(pcla.getclass()))
                    {
                        tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.not_your_class").getString() + " " + witcherArmor.getAvailableClassesName()).m_130940_(ChatFormatting.RED));
                    }
                }
            }
        }

        if (event.getItemStack().m_41720_() instanceof WitcherArmor && event.getEntity() != null)
        {
            // Only the first matching school adds lines, checked in the order Feline, Wolf, Bear,
            // Griffin. Index 4 places them after the weight heading and blank line when those were
            // added, and it needs at least four lines.
            if (event.getItemStack().m_41720_() instanceof FelineArmor)
            {
                tooltip.addAll(4,FelineArmor.getBonusToolTip(event.getEntity()));
            }
            else if (event.getItemStack().m_41720_() instanceof WolfArmor)
            {
                tooltip.addAll(4,WolfArmor.getBonusToolTip(event.getEntity()));
            }
            else if (event.getItemStack().m_41720_() instanceof BearArmor)
            {
                tooltip.addAll(4,BearArmor.getBonusToolTip(event.getEntity()));
            }
            else if (event.getItemStack().m_41720_() instanceof GriffinArmor)
            {
                tooltip.addAll(4,GriffinArmor.getBonusToolTip(event.getEntity()));
            }
        }
    }
}
