// Stand-in for Minecraft's Attributes: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    public static final Attribute f_22276_ = register("generic.max_health", new RangedAttribute("attribute.name.generic.max_health", 20.0, 1.0, 1024.0).m_22084_(true));
    public static final Attribute f_22277_ = register("generic.follow_range", new RangedAttribute("attribute.name.generic.follow_range", 32.0, 0.0, 2048.0));
    public static final Attribute f_22278_ = register("generic.knockback_resistance", new RangedAttribute("attribute.name.generic.knockback_resistance", 0.0, 0.0, 1.0));
    /**
     * The game gives the movement and flying speed defaults as the floats 0.7F and 0.4F widened to
     * double, which differ slightly from the 0.7 and 0.4 here.
     */
    public static final Attribute f_22279_ = register("generic.movement_speed", new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0).m_22084_(true));
    public static final Attribute f_22280_ = register("generic.flying_speed", new RangedAttribute("attribute.name.generic.flying_speed", 0.4, 0.0, 1024.0).m_22084_(true));
    public static final Attribute f_22281_ = register("generic.attack_damage", new RangedAttribute("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0));
    public static final Attribute f_22283_ = register("generic.attack_speed", new RangedAttribute("attribute.name.generic.attack_speed", 4.0, 0.0, 1024.0).m_22084_(true));
    public static final Attribute f_22284_ = register("generic.armor", new RangedAttribute("attribute.name.generic.armor", 0.0, 0.0, 30.0).m_22084_(true));
    public static final Attribute f_22288_ = register("horse.jump_strength", new RangedAttribute("attribute.name.horse.jump_strength", 0.7, 0.0, 2.0).m_22084_(true));

    // the game's own attributes are in the attribute registry from the start
    private static Attribute register(String name, Attribute attribute) {
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", name), attribute);
        return attribute;
    }
}
