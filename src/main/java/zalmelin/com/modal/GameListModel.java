package zalmelin.com.modal;

/**
 * An entry of the "gameList" reply. Nothing reads its fields.
 */
public class GameListModel {
}
