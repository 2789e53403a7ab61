// Stand-in for Minecraft's Entity (with Forge's additions): only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fluids.FluidType;

public abstract class Entity implements ICapabilityProvider {
    protected static final AtomicInteger f_19843_ = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = f_19843_.incrementAndGet();
    protected UUID uuid;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private Pose pose = Pose.STANDING;
    protected float maxUpStep;

    private double x, y, z;
    public double f_19854_, f_19855_, f_19856_;
    public double f_19790_, f_19791_, f_19792_;
    private AABB bb;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    public int f_19797_;
    public boolean f_19811_;
    public int f_19787_;
    public int f_19802_; // invulnerableTime; this stand-in's hurt keeps no such window

    private RemovalReason removalReason;
    private boolean onGround;
    // fallDistance: how far the entity has fallen since it last stood on something
    public float f_19789_;
    private boolean invulnerable;
    private boolean invisible;
    private boolean noGravity;
    private boolean swimming;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private Component customName;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;

    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean capsValid = true;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = UUID.randomUUID();
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0, 0.0, 0.0);
        this.eyeHeight = this.m_6431_(Pose.STANDING, this.dimensions);
        gatherCapabilities();
    }

    // Forge: mods attach their capabilities to a new entity here
    private void gatherCapabilities() {
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.putAll(event.getCapabilities());
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (capsValid) {
            for (ICapabilityProvider provider : capabilities.values()) {
                LazyOptional<T> found = provider.getCapability(cap, side);
                if (found.isPresent()) return found;
            }
        }
        return LazyOptional.empty();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return getCapability(cap, null);
    }

    public void invalidateCaps() {
        capsValid = false;
    }

    public void reviveCaps() {
        capsValid = true;
    }

    public void revive() {
        removalReason = null;
        reviveCaps();
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    protected void m_8097_() {
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    // --- identity ---
    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    public void m_20234_(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public String m_20149_() {
        return uuid.toString();
    }

    public String m_6302_() {
        return m_20149_();
    }

    public boolean m_7306_(Entity other) {
        return this == other;
    }

    public Level m_9236_() {
        return level;
    }

    public Level m_20193_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level == null ? null : level.m_7654_();
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    // --- position and size ---
    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double scale) {
        return y + m_20206_() * scale;
    }

    public int m_146903_() {
        return Mth.m_14107_(x);
    }

    public int m_146904_() {
        return Mth.m_14107_(y);
    }

    public int m_146907_() {
        return Mth.m_14107_(z);
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    // the block below the feet
    public BlockPos m_20097_() {
        return BlockPos.m_274561_(x, y - 0.2, z);
    }

    public void m_20343_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6034_(double x, double y, double z) {
        m_20343_(x, y, z);
        this.bb = m_142242_();
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        this.f_19854_ = this.f_19790_ = x;
        this.f_19855_ = this.f_19791_ = y;
        this.f_19856_ = this.f_19792_ = z;
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
    }

    public void m_20361_(Entity other) {
        m_7678_(other.x, other.y, other.z, other.yRot, other.xRot);
    }

    protected AABB m_142242_() {
        return dimensions.m_20393_(x, y, z);
    }

    public AABB m_20191_() {
        return bb;
    }

    public float m_20205_() {
        return dimensions.f_20377_;
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    public void m_6210_() {
        this.dimensions = m_6972_(m_20089_());
        this.eyeHeight = m_6431_(m_20089_(), this.dimensions);
        this.bb = m_142242_();
    }

    public Pose m_20089_() {
        return pose;
    }

    public float m_20192_() {
        return eyeHeight;
    }

    public double m_20188_() {
        return y + eyeHeight;
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public double m_20208_(double scale) {
        return x + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    public double m_20187_() {
        return m_20227_(f_19796_.m_188500_());
    }

    public double m_20262_(double scale) {
        return z + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double ox, double oy, double oz) {
        double dx = x - ox, dy = y - oy, dz = z - oz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20238_(Vec3 v) {
        return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    // --- movement ---
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 v) {
        this.deltaMovement = v;
    }

    public void m_20334_(double dx, double dy, double dz) {
        m_20256_(new Vec3(dx, dy, dz));
    }

    public void m_5997_(double dx, double dy, double dz) {
        m_20256_(deltaMovement.m_82520_(dx, dy, dz));
    }

    // no collision: the entity is simply displaced
    public void m_6478_(MoverType type, Vec3 movement) {
        m_6034_(x + movement.f_82479_, y + movement.f_82480_, z + movement.f_82481_);
    }

    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(yRot * Math.PI / 180.0), cos = Math.cos(yRot * Math.PI / 180.0);
        m_20256_(deltaMovement.m_82520_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public void m_5616_(float yHeadRot) {
    }

    public void m_5618_(float yBodyRot) {
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    public Vec3 m_20252_(float partialTicks) {
        // partialTicks is ignored: the vector comes from the current rotation, where the game
        // blends from the previous tick's rotation by that fraction.
        double pitch = xRot * Math.PI / 180.0, yaw = -yRot * Math.PI / 180.0;
        double c = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * c, -Math.sin(pitch), Math.cos(yaw) * c);
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        double h = Math.sqrt(dx * dx + dz * dz);
        m_146926_((float) -(Math.atan2(dy, h) * 180.0 / Math.PI));
        // Yaw is stored unwrapped: a target at dx = -1, dz = -1 gives atan2 = -135, so -225 here,
        // where the game wraps both angles into -180..180 and stores 135.
        m_146922_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        m_5616_(yRot);
        this.f_19860_ = xRot;
        this.f_19859_ = yRot;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20069_() {
        return false;
    }

    public boolean m_20077_() {
        return false;
    }

    public boolean m_6069_() {
        return swimming;
    }

    public void m_20282_(boolean swimming) {
        this.swimming = swimming;
    }

    public boolean m_6047_() {
        return shiftKeyDown;
    }

    // setShiftKeyDown: a player's from its client's sneak key
    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    // --- ticking and removal ---
    public void m_8119_() {
        m_6075_();
    }

    public void m_6075_() {
        this.f_19854_ = this.f_19790_ = x;
        this.f_19855_ = this.f_19791_ = y;
        this.f_19856_ = this.f_19792_ = z;
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        // Burning only counts down here; the game also hurts a burning entity that is not
        // fire-immune once every 20 ticks.
        if (remainingFireTicks > 0) remainingFireTicks--;
        this.f_19797_++;
    }

    public void m_142687_(RemovalReason reason) {
        // The entity leaves its own vehicle whatever the reason; the game does so only for killed
        // or discarded entities, and also reports the removal to the level's entity storage.
        if (removalReason == null) removalReason = reason;
        List.copyOf(passengers).forEach(Entity::m_8127_); // each rider leaves the list
        m_8127_();
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    // interact: a player's right click on this entity; nothing happens unless a kind of entity does something
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    // interactAt: a right click at a spot of this entity (relative to its position)
    public net.minecraft.world.InteractionResult m_7111_(net.minecraft.world.entity.player.Player player, Vec3 at, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    // --- damage ---
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6673_(DamageSource source) {
        // No source gets past invulnerability here; in the game some, such as falling out of the
        // world, bypass it.
        return m_213877_() || invulnerable;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public void m_20254_(int seconds) {
        // Fire protection armor does not shorten the time here, unlike the game for living
        // entities.
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public boolean m_20145_() {
        return invisible;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_5833_() {
        // Always false, so no entity is fire-immune here; the game takes this from the entity
        // type.
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    // --- names, teams, messages ---
    public Component m_7755_() {
        return customName != null ? customName : Component.m_237115_(type.m_20675_());
    }

    public Component m_5446_() {
        // The game's display name also gets team formatting and hover text, which are not added
        // here.
        return m_7755_();
    }

    public Component m_7770_() {
        return customName;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    // getTeam: the team the level's scoreboard has for this entity's name
    public PlayerTeam m_5647_() {
        Scoreboard scoreboard = level == null ? null : level.m_6188_();
        return scoreboard == null ? null : scoreboard.m_83500_(m_6302_());
    }

    public boolean m_7307_(Entity other) {
        PlayerTeam team = m_5647_();
        return team != null && team.m_83536_(other.m_5647_());
    }

    public void m_213846_(Component message) {
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_20049_(String tag) {
        return tags.size() < 1024 && tags.add(tag);
    }

    // --- neutral host hooks ---
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public void m_216990_(SoundEvent sound) {
    }

    /**
     * Does nothing here; the game passes the event to the level at this position, where listeners
     * such as sculk sensors pick it up.
     */
    public void m_146850_(GameEvent event) {
    }

    // handleEntityEvent: an event the server sent to the client's copy of this entity; what an event shows (animations,
    // particles, sounds) is not shown here
    public void m_7822_(byte event) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    public void m_6457_(ServerPlayer player) {
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public void m_5844_() {
    }

    public boolean m_6063_() {
        return true;
    }

    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    public int m_6062_() {
        return 300;
    }

    // breathing is not simulated: the air supply stays full
    public int m_20146_() {
        return m_6062_();
    }

    // fluids are not simulated: the eyes are never in one
    public boolean m_204029_(TagKey<Fluid> fluid) {
        return false;
    }

    // freezing is not simulated
    public boolean m_146890_() {
        return false;
    }

    public int m_6056_() {
        return 3;
    }

    public float m_274421_() {
        return maxUpStep;
    }

    public boolean m_6051_() {
        return m_6060_() && !m_5833_();
    }

    public Vec3 m_213870_() {
        return new Vec3(0.0, eyeHeight, m_20205_() * 0.4F);
    }

    public ItemStack m_142340_() {
        return null;
    }

    public boolean m_142391_() {
        return true;
    }

    // Forge: fluids are not simulated, so the eyes are always in air
    public FluidType getEyeInFluidType() {
        return ForgeMod.EMPTY_TYPE;
    }

    public boolean isMultipartEntity() {
        return false;
    }

    public PartEntity<?>[] getParts() {
        return null;
    }

    // --- riding ---
    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    public Entity m_20202_() {
        return vehicle;
    }

    public Entity m_275832_() {
        return vehicle != null && vehicle.m_6688_() == this ? vehicle : null;
    }

    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (vehicle != null) vehicle.m_7332_(this);
    }

    public LivingEntity m_6688_() {
        return null;
    }

    public Entity m_146895_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean m_20329_(Entity vehicle) {
        // Refused while already riding; the game instead leaves the old vehicle first, and refuses
        // only the same vehicle, one that rides this entity, one that can't take it, or a mount
        // Forge's event cancels.
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void m_7332_(Entity passenger) {
        m_19956_(passenger, Entity::m_6034_);
    }

    protected void m_19956_(Entity passenger, MoveFunction move) {
        if (passengers.contains(passenger)) move.m_20372_(passenger, x, y + m_6048_(), z);
    }

    public double m_6048_() {
        return m_20206_() * 0.75;
    }

    public void m_7340_(Entity passenger) {
    }

    // --- saving ---
    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        CompoundTag holder = new CompoundTag();
        for (double v : values) {
            holder.m_128347_("v", v);
            list.add(holder.m_128423_("v"));
        }
        return list;
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // Only these fields are saved; the game also saves fire time, air, tags, no-gravity, fall
        // distance and riders, among others.
        tag.m_128365_("Pos", doubles(x, y, z));
        tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        // The name is saved as plain text, so its style is lost; the game saves it as JSON text
        // and reads the style back.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        CompoundTag caps = serializeCaps();
        if (caps != null) tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }

    public boolean m_20086_(CompoundTag tag) {
        // Any removed entity is refused here; in the game one unloaded to its chunk is still
        // saved.
        if (m_213877_()) return false;
        tag.m_128359_("id", EntityType.m_20613_(type).toString());
        m_20240_(tag);
        return true;
    }

    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag motion = tag.m_128437_("Motion", 6);
        if (pos.size() == 3) m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        // Motion is taken as saved; the game zeroes any component larger than 10.
        if (motion.size() == 3) m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        if (tag.m_128441_("YRot")) m_146922_(tag.m_128457_("YRot"));
        if (tag.m_128441_("XRot")) m_146926_(tag.m_128457_("XRot"));
        this.onGround = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) this.uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomName")) this.customName = Component.m_237113_(tag.m_128461_("CustomName"));
        if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData");
        if (tag.m_128425_("ForgeCaps", 10)) deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

    @SuppressWarnings("unchecked")
    private CompoundTag serializeCaps() {
        CompoundTag out = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s) out.m_128365_(key.toString(), ((INBTSerializable<Tag>) s).serializeNBT());
        });
        return out.m_128440_() == 0 ? null : out;
    }

    @SuppressWarnings("unchecked")
    private void deserializeCaps(CompoundTag in) {
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s && in.m_128441_(key.toString())) ((INBTSerializable<Tag>) s).deserializeNBT(in.m_128423_(key.toString()));
        });
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // A removed entity gives an empty tag here, since saving refuses it; Forge's version
        // writes the id and data regardless.
        m_20086_(tag);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        m_20258_(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }

    // setLevel (a player moving to another dimension)
    public void m_284127_(Level level) {
        this.level = level;
    }

    // changeDimension (as the game's portals move an entity): Forge first posts EntityTravelToDimensionEvent, and a
    // canceled one keeps the entity where it is; else it moves into the other level where it stands, and is returned
    public Entity m_5489_(net.minecraft.server.level.ServerLevel destination) {
        if (destination == level || MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityTravelToDimensionEvent(this, destination.m_46472_())))
            return null;
        // The same object moves over here; the game creates a new entity of the type in the
        // destination, copies this one's data into it, places it at the portal exit, removes this
        // one as changed-dimension and returns the copy.
        level.removeEntity(this);
        m_284127_(destination);
        destination.m_7967_(this);
        return this;
    }
}
