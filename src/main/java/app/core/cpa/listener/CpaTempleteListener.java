package app.core.cpa.listener;

/**
 * Listener a CPA template view keeps for its host.
 */
public interface CpaTempleteListener {
}
