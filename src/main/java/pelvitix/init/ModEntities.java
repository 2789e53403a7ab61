/*
 * Declares the mod's entity types in one Forge deferred register under the witcherworld namespace.
 * The entries cover sign effects, bombs, projectiles, spells and mobs. Each constant wraps a
 * supplier that runs an EntityType.Builder chain only when Forge fires registration, so until then
 * the constants are handles, not built types. Static initializers run top to bottom, which is why
 * ENTITIES must sit above every entry that calls it.
 */
package pelvitix.init;

import pelvitix.entities.ElderDashRay;
import pelvitix.entities.ElveEarModel;
import pelvitix.entities.LeshenRoots;
import pelvitix.entities.RiftEntity;
import pelvitix.entities.Yrden;
import pelvitix.entities.mobs.BansheeEntity;
import pelvitix.entities.mobs.aracha.ArachaEntity;
import pelvitix.entities.mobs.bandits.BanditEntity;
import pelvitix.entities.mobs.drowned.DrownedEntity;
import pelvitix.entities.mobs.harpy.HarpyEntity;
import pelvitix.entities.mobs.kikimore.warrior.KikimoreWarrior;
import pelvitix.entities.mobs.kikimore.worker.KikimoreWorker;
import pelvitix.entities.mobs.leshen.LeshenEntity;
import pelvitix.entities.mobs.witcherwolf.WitcherWolf;
import pelvitix.entities.mobs.wolf.WolfEntity;
import pelvitix.entities.projectiles.Aard;
import pelvitix.entities.projectiles.CobwebProjectile;
import pelvitix.entities.projectiles.Igni;
import pelvitix.entities.projectiles.arrows.DimeritiumArrow;
import pelvitix.entities.projectiles.bombs.DancingStarBomb;
import pelvitix.entities.projectiles.bombs.DevilsPuffballBomb;
import pelvitix.entities.projectiles.bombs.DimensionalBombProjectile;
import pelvitix.entities.projectiles.bombs.DimeritiumBomb;
import pelvitix.entities.projectiles.bombs.FireBallProjectile;
import pelvitix.entities.projectiles.spells.AttractionOrb;
import pelvitix.entities.projectiles.spells.ElectricCloudEntity;
import pelvitix.entities.projectiles.spells.FireRain;
import pelvitix.entities.projectiles.spells.MagicShieldEntity;
import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;
import pelvitix.entities.projectiles.spells.Push;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static, so the first touch of any field loads the class and runs every register
 * call below at once.
 */
public class ModEntities {
    /**
     * Shared mutable slot; nothing in this class assigns it, so by Java's default it holds null
     * until some other code sets it.
     */
    public static ElveEarModel elfModel;

    /**
     * Must stay above the constants: each later initializer calls ENTITIES.register, and with
     * static fields set in textual order this would still be null there and throw a
     * NullPointerException. The suppliers only run once this register is attached to the mod event
     * bus and registration fires, and calling get() on a handle before that fails.
     */
    public static final DeferredRegister<net.minecraft.world.entity.EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "witcherworld");

    /**
     * The name "igni" joins the register's namespace to form the id witcherworld:igni.
     * ResourceLocation.toString() renders that same id as "witcherworld:igni", and that text is
     * the builder's last argument. MISC is the vanilla category for non-mob things such as
     * projectiles.
     */
    public static final RegistryObject<EntityType<Igni>> IGNI =
            ENTITIES.register("igni", () -> EntityType.Builder.<Igni>m_20704_(Igni::new, MobCategory.MISC)
                    .m_20699_(3f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "igni").toString()));

    /**
     * Same chain and float pair as IGNI, 3f and 0.5f, so only the class, the name and the id
     * differ.
     */
    public static final RegistryObject<EntityType<Aard>> AARD =
            ENTITIES.register("aard", () -> EntityType.Builder.<Aard>m_20704_(Aard::new, MobCategory.MISC)
                    .m_20699_(3f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "aard").toString()));

    /**
     * The pair 6f, 4.5f is the largest first float of any entry here, twice the 3f given to IGNI
     * and AARD.
     */
    public static final RegistryObject<EntityType<Yrden>> YRDEN =
            ENTITIES.register("yrden", () -> EntityType.Builder.<Yrden>m_20704_(Yrden::new, MobCategory.MISC)
                    .m_20699_(6f, 4.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "yrden").toString()));

    /**
     * From here through DIMENSIONAL_BOMB, every entry uses MISC and the pair 0.5f, 0.5f, so adding
     * another bomb in this group only needs a new class and name.
     */
    public static final RegistryObject<EntityType<DancingStarBomb>> DANCING_STAR =
            ENTITIES.register("dancing_star", () -> EntityType.Builder.<DancingStarBomb>m_20704_(DancingStarBomb::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "dancing_star").toString()));

    public static final RegistryObject<EntityType<DevilsPuffballBomb>> DEVILS_PUFFBALL =
            ENTITIES.register("devils_puffball", () -> EntityType.Builder.<DevilsPuffballBomb>m_20704_(DevilsPuffballBomb::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "dancing_star").toString()));

    public static final RegistryObject<EntityType<DimeritiumBomb>> DIMERITIUM_BOMB =
            ENTITIES.register("dimeritium_bomb", () -> EntityType.Builder.<DimeritiumBomb>m_20704_(DimeritiumBomb::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "dimeritium_bomb").toString()));

    public static final RegistryObject<EntityType<CobwebProjectile>> COBWEB =
            ENTITIES.register("cobweb", () -> EntityType.Builder.<CobwebProjectile>m_20704_(CobwebProjectile::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "cobweb").toString()));

    public static final RegistryObject<EntityType<DimensionalBombProjectile>> DIMENSIONAL_BOMB =
            ENTITIES.register("dimensional_bomb", () -> EntityType.Builder.<DimensionalBombProjectile>m_20704_(DimensionalBombProjectile::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "dimensional_bomb").toString()));

    /**
     * CREATURE is the vanilla category for animals, so natural spawns of this type count against
     * that group's limit rather than the monster one. Its 0.6f, 1.95f pair is shared with BANDIT
     * and DROWNED.
     */
    public static final RegistryObject<EntityType<BansheeEntity>> BANSHEE =
            ENTITIES.register("banshee", () -> EntityType.Builder.<BansheeEntity>m_20704_(BansheeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation("witcherworld", "banshee").toString()));

    /**
     * This is the only chain in the file that calls m_20720_, an argument-free step placed before
     * the float pair. MONSTER puts it in the hostile spawning group.
     */
    public static final RegistryObject<EntityType<BanditEntity>> BANDIT =
            ENTITIES.register("bandit", () -> EntityType.Builder.<BanditEntity>m_20704_(BanditEntity::new, MobCategory.MONSTER)
                    .m_20720_()
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation("witcherworld", "bandit").toString()));

    public static final RegistryObject<EntityType<DrownedEntity>> DROWNED =
            ENTITIES.register("drowner", () -> EntityType.Builder.<DrownedEntity>m_20704_(DrownedEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation("witcherworld", "drowned").toString()));

    /**
     * Adds m_20702_ with 9, the value the two leshen entries and both wolves also pass. Its 4.0F
     * is the widest first float among the mobs, ahead of the kikimore warrior's 3F.
     */
    public static final RegistryObject<EntityType<ArachaEntity>> ARACHA =
            ENTITIES.register("aracha", () -> EntityType.Builder.<ArachaEntity>m_20704_(ArachaEntity::new, MobCategory.MONSTER)
                    .m_20702_(9)
                    .m_20699_(4.0F, 2.0F)
                    .m_20712_(new ResourceLocation("witcherworld", "aracha").toString()));

    public static final RegistryObject<EntityType<LeshenEntity>> LESHEN =
            ENTITIES.register("leshen", () -> EntityType.Builder.<LeshenEntity>m_20704_(LeshenEntity::new, MobCategory.MISC)
                    .m_20702_(9)
                    .m_20699_(1.3f, 3.98F)
                    .m_20712_(new ResourceLocation("witcherworld", "leshen").toString()));

    public static final RegistryObject<EntityType<LeshenRoots>> LESHEN_ROOTS =
            ENTITIES.register("leshen_roots", () -> EntityType.Builder.<LeshenRoots>m_20704_(LeshenRoots::new, MobCategory.MONSTER)
                    .m_20702_(9)
                    .m_20699_(1f, 2f)
                    .m_20712_(new ResourceLocation("witcherworld", "leshen_roots").toString()));

    public static final RegistryObject<EntityType<WolfEntity>> WOLF =
            ENTITIES.register("wolf", () -> EntityType.Builder.<WolfEntity>m_20704_(WolfEntity::new, MobCategory.CREATURE)
                    .m_20702_(9)
                    .m_20699_(1.20f, 0.98F)
                    .m_20712_(new ResourceLocation("witcherworld", "wolf").toString()));

    /**
     * This is the only mob that also calls m_20717_, here with 2. Every other entry calling
     * m_20717_ is the arrow or a spell-side entity.
     */
    public static final RegistryObject<EntityType<WitcherWolf>> WITCHER_WOLF =
            ENTITIES.register("witcher_wolf", () -> EntityType.Builder.<WitcherWolf>m_20704_(WitcherWolf::new, MobCategory.CREATURE)
                    .m_20702_(9)
                    .m_20717_(2)
                    .m_20699_(1.4f, 1.4f)
                    .m_20712_(new ResourceLocation("witcherworld", "witcher_wolf").toString()));

    public static final RegistryObject<EntityType<ElderDashRay>> DASH_RAY =
            ENTITIES.register("dash_ray", () -> EntityType.Builder.<ElderDashRay>m_20704_(ElderDashRay::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "dash_ray").toString()));

    public static final RegistryObject<EntityType<FireRain>> FIRE_RAIN =
            ENTITIES.register("fire_rain", () -> EntityType.Builder.<FireRain>m_20704_(FireRain::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "fire_rain").toString()));

    /**
     * Passes 4 to m_20702_ and 20 to m_20717_. The 4 is the smallest value m_20702_ gets in the
     * file, and the 20 is the largest m_20717_ gets apart from Integer.MAX_VALUE.
     */
    public static final RegistryObject<EntityType<DimeritiumArrow>> DIMERITIUM_ARROW =
            ENTITIES.register("dimeritium_arrow", () -> EntityType.Builder.<DimeritiumArrow>m_20704_(DimeritiumArrow::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20702_(4)
                    .m_20717_(20)
                    .m_20712_(new ResourceLocation("witcherworld", "dimeritium_arrow").toString()));

    /**
     * The 3f, 3f pair here is also used by MAGMA_METEORITE.
     */
    public static final RegistryObject<EntityType<MagicShieldEntity>> MAGIC_SHIELD =
            ENTITIES.register("magic_shield", () -> EntityType.Builder.<MagicShieldEntity>m_20704_(MagicShieldEntity::new, MobCategory.MISC)
                    .m_20699_(3f, 3f)
                    .m_20717_(1)
                    .m_20712_(new ResourceLocation("witcherworld", "magic_shield").toString()));

    /**
     * m_20702_(50) is the highest value of that call in the file, over five times the 9 most mobs
     * pass (50 / 9 ≈ 5.6).
     */
    public static final RegistryObject<EntityType<MagmaMeteoriteEntity>> MAGMA_METEORITE =
            ENTITIES.register("magma_meteorite", () -> EntityType.Builder.<MagmaMeteoriteEntity>m_20704_(MagmaMeteoriteEntity::new, MobCategory.MISC)
                    .m_20699_(3f, 3f)
                    .m_20702_(50)
                    .m_20712_(new ResourceLocation("witcherworld", "magma_meteorite").toString()));

    /**
     * Integer.MAX_VALUE, 2147483647, is the top of the int range, and no other entry passes it to
     * m_20717_. Its m_20702_ value of 16 sits between the mobs' 8 and 9 and the meteorite's 50.
     */
    public static final RegistryObject<EntityType<ElectricCloudEntity>> ELECTRIC_CLOUD =
            ENTITIES.register("electric_cloud", () -> EntityType.Builder.<ElectricCloudEntity>m_20704_(ElectricCloudEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20702_(16)
                    .m_20717_(Integer.MAX_VALUE)
                    .m_20712_(new ResourceLocation("witcherworld", "electric_cloud").toString()));

    /**
     * FIRE_BALL, PUSH, ATTRACTION_ORB and RIFT each pass 1 to m_20717_ ahead of the float pair.
     * Each call returns the builder, so the chain continues after it.
     */
    public static final RegistryObject<EntityType<FireBallProjectile>> FIRE_BALL =
            ENTITIES.register("fire_ball", () -> EntityType.Builder.<FireBallProjectile>m_20704_(FireBallProjectile::new, MobCategory.MISC)
                    .m_20717_(1)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "fire_ball").toString()));

    /**
     * The pair 0.8f, 0.5f gives this entry a wider first float than the 0.5f projectiles around
     * it.
     */
    public static final RegistryObject<EntityType<Push>> PUSH =
            ENTITIES.register("push", () -> EntityType.Builder.<Push>m_20704_(Push::new, MobCategory.MISC)
                    .m_20717_(1)
                    .m_20699_(0.8f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "push").toString()));

    public static final RegistryObject<EntityType<AttractionOrb>> ATTRACTION_ORB =
            ENTITIES.register("attraction_orb", () -> EntityType.Builder.<AttractionOrb>m_20704_(AttractionOrb::new, MobCategory.MISC)
                    .m_20717_(1)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "attraction_orb").toString()));

    /**
     * At 4.5f, 4.5f this is the largest pair among the spell entities except YRDEN, whose first
     * float is 6f.
     */
    public static final RegistryObject<EntityType<RiftEntity>> RIFT =
            ENTITIES.register("rift", () -> EntityType.Builder.<RiftEntity>m_20704_(RiftEntity::new, MobCategory.MISC)
                    .m_20717_(1)
                    .m_20699_(4.5f, 4.5f)
                    .m_20712_(new ResourceLocation("witcherworld", "rift").toString()));

    /**
     * Spread over many lines, but it has the same shape as the single-line monster entries:
     * MONSTER, m_20702_ with 8, a float pair, and the id string built from the same namespace and
     * name.
     */
    public static final RegistryObject<EntityType<KikimoreWarrior>> KIKIMORE_WARRIOR =
            ENTITIES.register(
                            "kikimore_warrior",
                            () ->
                                    EntityType.Builder.<KikimoreWarrior>m_20704_(
                                                    KikimoreWarrior::new,
                                                    MobCategory.MONSTER
                                            )
                                            .m_20702_(8)
                                            .m_20699_(3F, 1.8F)
                                            .m_20712_(
                                                    new ResourceLocation("witcherworld", "kikimore_warrior")
                                                            .toString()
                                            )
                    );

    /**
     * Same call as the warrior with a smaller pair, 1.4F and 0.9F against 3F and 1.8F. Both
     * kikimore entries and the harpy pass 8 to m_20702_.
     */
    public static final RegistryObject<EntityType<KikimoreWorker>> KIKIMORE_WORKER =
            ENTITIES.register(
                            "kikimore_worker",
                            () ->
                                    EntityType.Builder.<KikimoreWorker>m_20704_(
                                                    KikimoreWorker::new,
                                                    MobCategory.MONSTER
                                            )
                                            .m_20702_(8)
                                            .m_20699_(1.4F, 0.9F)
                                            .m_20712_(
                                                    new ResourceLocation("witcherworld", "kikimore_worker")
                                                            .toString()
                                            )
                    );

    /**
     * Last entry. Any new type added as a static field of this class through ENTITIES is
     * registered too, because loading the class runs every initializer, wherever the field is
     * placed after ENTITIES.
     */
    public static final RegistryObject<EntityType<HarpyEntity>> HARPY =
            ENTITIES.register("harpy", () -> EntityType.Builder.<HarpyEntity>m_20704_(HarpyEntity::new, MobCategory.MONSTER)
                    .m_20702_(8)
                    .m_20699_(0.65F, 1.8F)
                    .m_20712_(new ResourceLocation("witcherworld", "harpy").toString()));
}
