// Stand-in for Minecraft's SoundType: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
    // The vanilla sound types witcherworld names; sound is not played here, so they carry no events.
    public static final SoundType f_56736_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType f_56746_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType f_56752_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType f_56757_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);

    /**
     * Only the place sound has a getter here; the game's exposes volume, pitch and each sound.
     */
    private final float volume;
    private final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    public SoundEvent m_56777_() {
        return placeSound;
    }
}
