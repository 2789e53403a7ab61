/*
 * Interface with one int-returning method, breakBarrierProb, for implementers to supply.
 */
package pelvitix;

public interface IDimeritium {
    int breakBarrierProb();
}
