/*
 * Holds the AnalyticsHub given at construction, fixed for the player's life.
 */
package player;

import plugin.dispatch.AnalyticsHub;

public class Player {
    public final AnalyticsHub analytics;

    public Player(AnalyticsHub analytics) {
        this.analytics = analytics;
    }
}
