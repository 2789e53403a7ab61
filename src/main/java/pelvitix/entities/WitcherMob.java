package pelvitix.entities;

/**
 * An interface class to be used for entity classes that are specifically made for mobs from the Witcher franchise <br>
 */
public interface WitcherMob {
}
