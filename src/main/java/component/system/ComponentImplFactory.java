/*
 * Gives each component a new ComponentImpl that forwards sends and receives unchanged.
 */
package component.system;

public class ComponentImplFactory
{
  public ComponentImplFactory()
  {
  }
  public ComponentImpl createComponentImpl(Component c)
  {
    return new ComponentImpl(c);
  }
}
