/*
 * Holds the owning Holder and a LabelPair; it keeps the references and does no work itself.
 */
package export;

import holders.Holder;

import labels.LabelPair;

/** The step that hands metadata and labels to the export session its owner holds. */
public final class MetadataStep {
    public final Holder owner;
    public final LabelPair names;

    public MetadataStep(Holder owner, LabelPair names) {
        this.owner = owner;
        this.names = names;
    }
}
