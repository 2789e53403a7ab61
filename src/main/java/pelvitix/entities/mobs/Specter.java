package pelvitix.entities.mobs;

/**
 * Marks a spectral creature. Yrden's glyph catches any Specter, as it does the mob types listed
 * with "specter".
 */
public interface Specter {
}
