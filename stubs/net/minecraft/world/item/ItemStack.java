// Stand-in for Minecraft's ItemStack: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    // a damageable item starts with its damage (0) in the tag
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (this.item != null && this.item.isDamageable(this)) m_41721_(m_41773_());
    }

    // use: the item's right click in the air
    public net.minecraft.world.InteractionResultHolder<ItemStack> m_41682_(net.minecraft.world.level.Level level, Player player, net.minecraft.world.InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    // releaseUsing
    public void m_41674_(net.minecraft.world.level.Level level, LivingEntity entity, int timeLeft) {
        m_41720_().m_5551_(this, level, entity, timeLeft);
    }

    // useOn: the item acts on the block clicked
    public net.minecraft.world.InteractionResult m_41661_(net.minecraft.world.item.context.UseOnContext context) {
        return m_41720_().m_6225_(context);
    }

    // interactLivingEntity: the item acts on the living entity clicked
    public net.minecraft.world.InteractionResult m_41647_(Player player, LivingEntity entity, net.minecraft.world.InteractionHand hand) {
        return m_41720_().m_6880_(this, player, entity, hand);
    }

    // isCorrectToolForDrops: whether the item gets a block's drops where the block asks for the right tool
    public boolean m_41735_(net.minecraft.world.level.block.state.BlockState state) {
        return m_41720_().m_8096_(state);
    }

    // hurtEnemy: the item's part in a hit its holder dealt
    public void m_41640_(LivingEntity target, Player attacker) {
        m_41720_().m_7579_(this, target, attacker);
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    // is in the item tag (its members come from the tag files, see ITagManager)
    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && net.minecraftforge.registries.ForgeRegistries.ITEMS.tags().getTag(tagKey).contains(item);
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    public boolean m_41753_() {
        return m_41741_() > 1 && (!m_41763_() || !m_41768_());
    }

    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    // takes up to amount off this stack into a new one
    public ItemStack m_41620_(int amount) {
        int n = Math.min(amount, m_41613_());
        ItemStack part = m_255036_(n);
        m_41774_(n);
        return part;
    }

    public ItemStack m_41777_() {
        return m_255036_(m_41613_());
    }

    public ItemStack m_255036_(int count) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_());
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    // custom names live in the tag, under display/Name, as plain text
    public Component m_41786_() {
        CompoundTag display = tag == null ? null : tag.m_128469_("display");
        if (display != null && display.m_128441_("Name")) {
            return Component.m_237113_(display.m_128461_("Name"));
        }
        return m_41720_().m_7626_(this);
    }

    public ItemStack m_41714_(Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        if (name == null) {
            display.m_128473_("Name");
        } else {
            display.m_128359_("Name", name.getString());
        }
        tag.m_128365_("display", display);
        return this;
    }

    public void m_41787_() {
        if (tag != null && tag.m_128441_("display")) {
            CompoundTag display = tag.m_128469_("display");
            display.m_128473_("Name");
        }
    }

    // "[name]" in the rarity's colour
    public Component m_41611_() {
        MutableComponent c = Component.m_237119_().m_130946_("[").m_7220_(m_41786_()).m_130946_("]");
        Rarity rarity = m_41720_().m_41460_(this);
        return rarity.f_43022_ == null ? c : c.m_130940_(rarity.f_43022_);
    }

    // getTooltipLines (the client, as it shows a tooltip): the name, the item's own lines, then for each slot that
    // the stack has modifiers in, a blank line, the slot and a line for each modifier that changes something, naming
    // its attribute; at the end Forge posts ItemTooltipEvent, whose listeners may edit the list
    public java.util.List<Component> m_41651_(Player player, TooltipFlag flag) {
        java.util.List<Component> lines = new java.util.ArrayList<>();
        lines.add(m_41786_());
        if (!m_41619_()) {
            m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                Multimap<Attribute, AttributeModifier> modifiers = m_41638_(slot);
                if (modifiers.isEmpty()) continue;
                lines.add(Component.m_237119_());
                lines.add(Component.m_237115_("item.modifiers." + slot.m_20751_()).m_130940_(net.minecraft.ChatFormatting.GRAY));
                modifiers.forEach((attribute, m) -> {
                    double amount = m.m_22217_() == AttributeModifier.Operation.ADDITION ? m.m_22218_() : m.m_22218_() * 100;
                    if (amount != 0) lines.add(Component.m_237110_("attribute.modifier." + (amount < 0 ? "take." : "plus.") + m.m_22217_().m_22235_(),
                            Math.abs(amount), Component.m_237115_(attribute.m_22087_())).m_130940_(amount < 0 ? net.minecraft.ChatFormatting.RED : net.minecraft.ChatFormatting.BLUE));
                });
            }
        }
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public Optional<TooltipComponent> m_150921_() {
        return m_41720_().m_142422_(this);
    }

    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    public boolean m_41614_() {
        return m_41720_().m_41472_();
    }

    // damage, kept in the tag under "Damage"

    public int m_41776_() {
        return m_41720_().m_41462_();
    }

    public boolean m_41763_() {
        if (m_41619_() || !m_41720_().m_41465_()) return false;
        return tag == null || !tag.m_128471_("Unbreakable");
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    public boolean m_41768_() {
        return m_41763_() && m_41773_() > 0;
    }

    // adds damage on the server side; a stack worn through loses one item and onBroken runs
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || !m_41763_()) return;
        int damage = m_41773_() + amount;
        m_41721_(damage);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    // modifiers stored in the tag (AttributeModifiers) replace the item's own
    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        if (tag != null && tag.m_128425_("AttributeModifiers", Tag.TAG_LIST)) {
            Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
            ListTag list = tag.m_128437_("AttributeModifiers", Tag.TAG_COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag entry = list.m_128728_(i);
                if (entry.m_128441_("Slot") && !entry.m_128461_("Slot").equals(slot.m_20751_())) continue;
                Attribute attribute = BuiltInRegistries.f_256951_.m_7745_(new ResourceLocation(entry.m_128461_("AttributeName")));
                if (attribute != null) map.put(attribute, loadModifier(entry));
            }
            return map;
        }
        return m_41720_().getAttributeModifiers(slot, this);
    }

    private static AttributeModifier loadModifier(CompoundTag t) {
        AttributeModifier.Operation op = AttributeModifier.Operation.values()[t.m_128451_("Operation")];
        return new AttributeModifier(t.m_128342_("UUID"), t.m_128461_("Name"), t.m_128459_("Amount"), op);
    }

    // this stack is carried onto a slot / another stack is carried onto this one
    public boolean m_150926_(Slot slot, ClickAction action, Player player) {
        return m_41720_().m_142207_(this, slot, action, player);
    }

    public boolean m_150932_(ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        return m_41720_().m_142305_(this, other, slot, action, player, access);
    }

    // Forge: same item, count and tag
    public boolean equals(ItemStack other, boolean limitTags) {
        if (m_41619_()) return other.m_41619_();
        return !other.m_41619_() && m_41613_() == other.m_41613_() && item == other.item && java.util.Objects.equals(tag, other.tag);
    }

    // matches: same item, count and tag
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return a.equals(b, false);
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_()) && java.util.Objects.equals(a.tag, b.tag);
    }

    // saving: id, Count and tag
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation key = BuiltInRegistries.f_257033_.m_7981_(m_41720_());
        out.m_128359_("id", key == null ? "minecraft:air" : key.toString());
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public CompoundTag serializeNBT() {
        return m_41739_(new CompoundTag());
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128425_("tag", Tag.TAG_COMPOUND)) stack.tag = in.m_128469_("tag").m_6426_();
        return stack.m_41619_() ? f_41583_ : stack;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
