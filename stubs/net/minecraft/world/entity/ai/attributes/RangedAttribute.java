// Stand-in for Minecraft's RangedAttribute: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double f_22307_;
    private final double f_22308_;

    public RangedAttribute(String descriptionId, double defaultValue, double f_22307_, double f_22308_) {
        super(descriptionId, defaultValue);
        this.f_22307_ = f_22307_;
        this.f_22308_ = f_22308_;
        if (f_22307_ > f_22308_) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        // The game's class throws differently worded errors for too-low and too-high defaults.
        if (defaultValue < f_22307_ || defaultValue > f_22308_) throw new IllegalArgumentException("Default value out of range: " + descriptionId);
    }

    public double m_147362_() {
        return f_22308_;
    }

    @Override
    public double m_6740_(double value) {
        return Double.isNaN(value) ? f_22307_ : Math.max(f_22307_, Math.min(f_22308_, value));
    }
}
