package player;

/**
 * A decoder's counters, filled under their own lock.
 */
public class DecoderStats {
}
