/*
 * Gives each component a ComponentTestImpl; loadable through main's impl: option.
 */
package component.system;

public class ComponentTestImplFactory extends ComponentImplFactory
{
  public ComponentTestImplFactory()
  { 
  }
  public ComponentImpl createComponentImpl(Component c)
  {
    return new ComponentTestImpl(c);
  }
}
