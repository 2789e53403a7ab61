// Stand-in for Minecraft's SoundEvents: only the vanilla sounds witcherworld names; not the real class.
// Sounds are not played here; where the vanilla id is not known, the sound is named after its field.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11677_ = of("item.armor.equip_generic");
    public static final SoundEvent f_11678_ = of("f_11678_");
    public static final SoundEvent f_11745_ = of("f_11745_");
    public static final SoundEvent f_11757_ = of("f_11757_");
    public static final SoundEvent f_11871_ = of("entity.player.levelup");
    public static final SoundEvent f_11913_ = of("f_11913_");
    public static final SoundEvent f_12019_ = of("entity.item.pickup");
    public static final Holder.Reference<SoundEvent> f_12355_ = new Holder.Reference<>(null, of("event.raid.horn"));
    public static final SoundEvent f_12567_ = of("f_12567_");
    public static final SoundEvent f_12574_ = of("f_12574_");
    public static final SoundEvent f_215753_ = of("f_215753_");
    public static final SoundEvent f_271165_ = of("f_271165_");
    public static final SoundEvent f_271369_ = of("f_271369_");

    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", name)); }
}
