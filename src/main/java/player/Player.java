package player;

import plugin.dispatch.AnalyticsHub;

/**
 * The player, as its listeners see it.
 */
public class Player {
    public final AnalyticsHub analytics;

    public Player(AnalyticsHub analytics) {
        this.analytics = analytics;
    }
}
