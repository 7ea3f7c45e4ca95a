/*
 * Empty class with no fields or methods.
 */
package component.system;

public class State {
}
