/*
 * Client-only button that also carries the index, category list, craft-or-trade flag and allowed
 * class ids of one category, so a screen can later place, enable or disable it by those values.
 * Categorybuilder starts a Builder with a message and press handler. Chained setters then fill in
 * position, size, category data and tooltip. build hands the builder to the protected constructor,
 * which copies each value and then applies the tooltip.
 */
package pelvitix.gui.crafting;

import java.util.List;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CategoryButton extends Button {
    /**
     * The crafting screen uses this both to pick the button's draw row and to match the button to
     * its category.
     */
    public int index = 0;
    public CustomCategoryList list;
    /**
     * True for crafting categories and false for trading ones, as set by the screen.
     */
    public Boolean isCraft;
    /**
     * Class ids allowed to use the category; an empty list means the screen applies no class
     * restriction.
     */
    public List<String> classes;

    public static Builder Categorybuilder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    protected CategoryButton(int ind, CustomCategoryList lis,Boolean isCraft, List<String> classes, int x, int y, int width, int height, Component message, Button.OnPress onPress, Button.CreateNarration createNarration) {
        super(x, y, width, height, message, onPress, createNarration);
        this.index = ind;
        this.list = lis;
        this.isCraft = isCraft;
        this.classes = classes;
    }

    protected CategoryButton(Builder builder) {
        this(builder.index, builder.list,builder.isCraft,builder.classes,builder.x,builder.y, builder.width, builder.height, builder.message, builder.onPress, builder.createNarration);
        // The tooltip is applied after construction because the superclass constructor takes none;
        // a null tooltip from the builder is passed on unchanged.
        this.m_257544_(builder.tooltip);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Builder {
        private final Component message;
        private final Button.OnPress onPress;
        @Nullable
        private Tooltip tooltip;
        private int x;
        private int y;
        /**
         * Defaults to 150 by 20 when neither width nor size is called.
         */
        private int width = 150;
        private int height = 20;
        private Button.CreateNarration createNarration;
        private int index;
        private CustomCategoryList list;
        private Boolean isCraft;
        private List<String> classes;


        public Builder(Component pMessage, Button.OnPress pOnPress) {
            this.createNarration = CategoryButton.f_252438_;
            this.index = 0;
            this.message = pMessage;
            this.onPress = pOnPress;
        }

        public Builder pos(int pX, int pY) {
            this.x = pX;
            this.y = pY;
            return this;
        }

        public Builder width(int pWidth) {
            this.width = pWidth;
            return this;
        }

        public Builder size(int pWidth, int pHeight) {
            this.width = pWidth;
            this.height = pHeight;
            return this;
        }

        public Builder bounds(int pX, int pY, int pWidth, int pHeight) {
            return this.pos(pX, pY).size(pWidth, pHeight);
        }

        /**
         * Sets all category data in one call; without it, index stays 0 and the other three stay
         * null.
         */
        public Builder list(int pIndex, CustomCategoryList list,Boolean isCraft, List<String> classes) {
            this.index = pIndex;
            this.list = list;
            this.isCraft = isCraft;
            this.classes = classes;
            return this;
        }

        public Builder tooltip(@Nullable Tooltip pTooltip) {
            this.tooltip = pTooltip;
            return this;
        }

        public Builder createNarration(Button.CreateNarration pCreateNarration) {
            this.createNarration = pCreateNarration;
            return this;
        }

        public CategoryButton build() {
            return this.build(CategoryButton::new);
        }

        public CategoryButton build(Function<Builder, CategoryButton> pBuilder) {
            return pBuilder.apply(this);
        }
    }
}
