/*
 * Only the metadata builder exists from the start; the labels begin null and the status zero until
 * callers set them.
 */
package session;

import collect.FrozenListBuilder;

/** What an export has gathered: metadata, labels and its status. */
public final class ExportState {
    public final FrozenListBuilder metadata = new FrozenListBuilder();
    public String primaryLabel;
    public String secondaryLabel;
    public int status;
}
