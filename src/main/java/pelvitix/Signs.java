/*
 * Lists the five signs. Each one pairs an icon texture and a cast-state texture under the
 * "witcherworld" namespace with a display name.
 */
package pelvitix;

import net.minecraft.resources.ResourceLocation;

public enum Signs {
    IGNI(new ResourceLocation("witcherworld", "textures/icon/igni.png"), new ResourceLocation("witcherworld", "textures/icon/igni_cast.png"), "Igni"),
    AARD(new ResourceLocation("witcherworld", "textures/icon/aard.png"), new ResourceLocation("witcherworld", "textures/icon/aard_cast.png"), "Aard"),
    QUEN(new ResourceLocation("witcherworld", "textures/icon/quen.png"), new ResourceLocation("witcherworld", "textures/icon/quen_cast.png"), "Quen"),
    AXII(new ResourceLocation("witcherworld", "textures/icon/axii.png"), new ResourceLocation("witcherworld", "textures/icon/axii_cast.png"), "Axii"),
    YRDEN(new ResourceLocation("witcherworld", "textures/icon/yrden.png"), new ResourceLocation("witcherworld", "textures/icon/yrden_cast.png"), "Yrden");


    /**
     * cast_texture is the second constructor argument, kept separate from the plain icon in
     * texture.
     */
    public final ResourceLocation texture;
    public final ResourceLocation cast_texture;
    /**
     * This public final name field holds the display text such as "Aard". It is separate from the
     * enum's own name().
     */
    public final String name;


    Signs(ResourceLocation textureLocation, ResourceLocation castLocation, String name) {
        this.texture = textureLocation;
        this.name = name;
        this.cast_texture = castLocation;
    }

}
