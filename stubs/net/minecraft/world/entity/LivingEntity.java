// Stand-in for Minecraft's LivingEntity (with Forge's event hooks): only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.mojang.serialization.Dynamic;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

/**
 * Keeps health, attack history, effects, equipment and item use on top of Entity, and posts
 * Forge's attack, hurt, death, fall, effect, equipment, use-finish and tick events. It does much
 * less than the game's living entity, as the comments below note.
 */
public abstract class LivingEntity extends Entity implements Attackable {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    public boolean f_20890_;
    public int f_20919_;
    public int f_20891_;
    public float f_20883_;
    protected Brain<?> f_20939_;
    private LivingEntity lastHurtByMob;
    private LivingEntity lastHurtMob;
    private int lastHurtByMobTimestamp;
    private int lastHurtMobTimestamp;
    private float speed;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
        this.maxUpStep = 0.6F;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            equipment.put(slot, ItemStack.f_41583_);
            lastEquipment.put(slot, ItemStack.f_41583_);
        }
        this.f_20939_ = this.m_8075_(null);
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    // posts a Forge event; true when a listener cancelled it
    private static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    // --- brain ---
    protected Brain.Provider<?> m_5490_() {
        return Brain.m_21923_(List.of(), List.of());
    }

    protected Brain<?> m_8075_(Dynamic<?> data) {
        return m_5490_().m_22073_(data);
    }

    public Brain<?> m_6274_() {
        return f_20939_;
    }

    // --- health ---
    // no absorption hearts here
    public float m_6103_() {
        return 0.0F;
    }

    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_5634_(float amount) {
        // No Forge heal event is posted here, unlike Forge, whose event can cancel the heal or
        // change the amount.
        if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    @Override
    public void m_6074_() {
        m_6469_(new DamageSource("genericKill"), Float.MAX_VALUE);
    }

    // --- damage ---
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // There are no invulnerability ticks after a hit and no knockback here, unlike the game.
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        if (post(new LivingAttackEvent(this, source, amount))) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            m_6703_(attacker);
            attacker.m_21335_(this);
        }
        m_6475_(source, amount);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (post(event)) return;
        amount = event.getAmount();
        // The amount comes off health as it is, with no armour, enchantment or absorption
        // reduction and no LivingDamageEvent, unlike the game.
        if (amount > 0.0F) m_21153_(m_21223_() - amount);
    }

    public void m_6667_(DamageSource source) {
        if (m_213877_() || f_20890_) return;
        if (post(new LivingDeathEvent(this, source))) return;
        this.f_20890_ = true;
        // Only the loot-modifier drops follow, with no experience, no equipment drops and no
        // LivingDropsEvent, unlike the game.
        if (!m_9236_().f_46443_) m_7625_(source);
    }

    // dropFromLootTable: no loot tables ship here, so the table entities/<type> gives nothing; Forge's global
    // loot modifiers run over that, with the level's random, and what they give drops where the entity died
    protected void m_7625_(DamageSource source) {
        ResourceLocation type = EntityType.m_20613_(m_6095_());
        LootContext context = new LootContext(new ResourceLocation(type.m_135827_(), "entities/" + type.m_135815_()), m_9236_().m_213780_());
        for (ItemStack stack : LootModifierManager.modifyLoot(new ObjectArrayList<>(), context)) {
            if (!stack.m_41619_()) m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
        }
    }

    protected void m_6153_() {
        this.f_20919_++;
        if (f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, fallDistance, multiplier);
        if (post(event)) return false;
        // Only a fixed 3 blocks are safe here and Jump Boost is ignored, unlike the game; a
        // 5.5-block fall with multiplier 1 gives ceil(2.5) = 3 damage.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    // who hurt this entity last, and when (in its ticks)
    public void m_6703_(LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = f_19797_;
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    // whom this entity hurt last, and when
    public void m_21335_(Entity target) {
        if (target instanceof LivingEntity living) this.lastHurtMob = living;
        this.lastHurtMobTimestamp = f_19797_;
    }

    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    public int m_21215_() {
        return lastHurtMobTimestamp;
    }

    @Override
    public LivingEntity m_271686_() {
        return lastHurtByMob;
    }

    // pushes the entity away from x,z
    public void m_147240_(double strength, double x, double z) {
        // With knockback resistance 0.5, a strength of 0.4 becomes 0.2; a resistance of 1 or more
        // stops the push.
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0) return;
        double len = Math.sqrt(x * x + z * z);
        if (len < 1.0E-5) return;
        Vec3 v = m_20184_();
        // The old horizontal speed is kept whole and nothing lifts a grounded entity, unlike the
        // game, which halves that speed, adds upward speed and first posts Forge's knockback
        // event.
        m_20334_(v.f_82479_ - x / len * strength, v.f_82480_, v.f_82481_ - z / len * strength);
    }

    public boolean m_142582_(Entity other) {
        // Any entity in the same level counts as seen, since no ray is cast, unlike the game.
        return other.m_9236_() == m_9236_();
    }

    public boolean m_20984_(double x, double y, double z, boolean particles) {
        // The move always happens and reports success, with no search for safe ground, unlike the
        // game, where a teleport can fail.
        m_6021_(x, y, z);
        return true;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    // --- attributes ---
    public AttributeMap m_21204_() {
        return attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute + " on " + this);
        return instance.m_22135_();
    }

    public int m_21230_() {
        return (int) Math.floor(m_21133_(Attributes.f_22284_));
    }

    // --- effects ---
    public boolean m_7301_(MobEffectInstance instance) {
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, instance);
        post(event);
        return event.getResult() != Event.Result.DENY;
    }

    public boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    public boolean m_147207_(MobEffectInstance instance, Entity source) {
        if (!m_7301_(instance)) return false;
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        post(new MobEffectEvent.Added(this, old, instance, source));
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
            return true;
        }
        if (old.m_19558_(instance)) {
            old.m_19544_().m_6385_(this, attributes, old.m_19564_());
            old.m_19544_().m_6386_(this, attributes, old.m_19564_());
            return true;
        }
        return false;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return activeEffects;
    }

    public boolean m_21195_(MobEffect effect) {
        if (post(new MobEffectEvent.Remove(this, effect))) return false;
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        effect.m_6385_(this, attributes, removed.m_19564_());
        return true;
    }

    public boolean m_21219_() {
        boolean any = false;
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) any |= m_21195_(effect);
        return any;
    }

    protected void m_21217_() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.m_19552_(this, () -> { })) {
                post(new MobEffectEvent.Expired(this, instance));
                activeEffects.remove(instance.m_19544_());
                instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
            }
        }
    }

    // --- equipment and hands ---
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.get(slot);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public Iterable<ItemStack> m_6168_() {
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) armor.add(m_6844_(slot));
        return armor;
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
    }

    public void m_21190_(InteractionHand hand) {
    }

    // the pick-up animation is only shown by clients
    public void m_7938_(Entity entity, int amount) {
    }

    public void m_147244_(boolean discardFriction) {
    }

    public boolean canDrownInFluidType(FluidType type) {
        // The fluid type is ignored and every type drowns here, unlike Forge, which asks the fluid
        // type.
        return true;
    }

    // the arm swing is only shown by clients
    public void m_6674_(InteractionHand hand) {
    }

    // applies the attribute modifiers of items that changed since the last tick: compared with a copy of the last stack
    // (item, count and tag), so a change of a held stack's tag counts
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack before = lastEquipment.get(slot);
            ItemStack now = m_6844_(slot);
            if (now.equals(before, false)) continue;
            post(new LivingEquipmentChangeEvent(this, slot, before, now));
            if (!before.m_41619_()) attributes.m_22161_(before.m_41638_(slot));
            if (!now.m_41619_()) attributes.m_22178_(now.m_41638_(slot));
            lastEquipment.put(slot, now.m_41777_());
        }
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        // Forge's Start event is not posted here, so nothing can cancel the use or change its
        // duration, unlike Forge.
        this.useItem = stack;
        this.useItemRemaining = stack.m_41720_().m_8105_(stack);
        this.usedHand = hand;
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public int m_21212_() {
        return useItemRemaining;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    // releaseUsingItem: the use key let go; the item hears how much of its use was left (a drawn bow shoots)
    public void m_21253_() {
        // Forge's Stop event is not posted, so the release cannot be cancelled here, unlike Forge.
        if (m_6117_()) useItem.m_41674_(m_9236_(), this, useItemRemaining);
        m_5810_();
    }

    // eat: an edible stack loses one (a creative player's stays as it is)
    public ItemStack m_5584_(Level level, ItemStack stack) {
        // Eating brings no sound and no food effects here, unlike the game.
        if (stack.m_41614_() && !(this instanceof net.minecraft.world.entity.player.Player player && player.m_7500_())) stack.m_41774_(1);
        return stack;
    }

    // updateUsingItem: the use goes on while the hand holds the same item (the stack there is the one used), else it
    // stops; its time counts down, and the server completes it at the end (a client waits for the server's word)
    private void updateUsingItem() {
        if (!m_6117_()) return;
        ItemStack held = m_21120_(usedHand);
        if (held.m_41619_() || held.m_41720_() != useItem.m_41720_()) {
            m_5810_();
            return;
        }
        useItem = held;
        if (--useItemRemaining == 0 && !m_9236_().f_46443_) m_8095_();
    }

    // completeUsingItem: the item's finish, then Forge's Finish event (a copy of the stack as it was before the finish,
    // and the ticks left); what they give back takes the used stack's place
    protected void m_8095_() {
        if (!m_6117_()) return;
        ItemStack used = useItem;
        if (used != m_21120_(usedHand)) {
            m_21253_();
            return;
        }
        ItemStack before = used.m_41777_();
        ItemStack result = used.m_41720_().m_5922_(used, m_9236_(), this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, before, useItemRemaining, result);
        post(event);
        m_21008_(usedHand, event.getResultStack());
        m_5810_();
    }

    // --- ticking ---
    @Override
    public void m_8119_() {
        if (post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            detectEquipmentUpdates();
            m_21217_();
            if (m_21223_() > m_21233_()) m_21153_(m_21233_());
        }
        updateUsingItem();
        m_8107_();
        if (m_21224_()) m_6153_();
    }

    public void m_8107_() {
        m_7023_(Vec3.f_82478_);
    }

    // moves the entity by its velocity; no gravity, drag or collisions
    public void m_7023_(Vec3 input) {
        m_19920_(m_6113_(), input);
        m_6478_(MoverType.SELF, m_20184_());
    }

    public float m_6113_() {
        return speed;
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    public boolean m_6107_() {
        return m_21224_();
    }

    public boolean m_21515_() {
        return !m_9236_().f_46443_;
    }

    public boolean m_6109_() {
        return !m_9236_().f_46443_;
    }

    public void m_267651_(boolean flying) {
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    @Override
    public boolean m_6094_() {
        return m_6084_();
    }
}
