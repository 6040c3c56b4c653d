package menu;

/**
 * A menu item, as the menu's callbacks pass it around.
 */
public class MenuModel {
}
