package component;

/**
 * Declared by AnimelActivity for dragging, which nothing in the app uses yet.
 */
public class DragView {
}
