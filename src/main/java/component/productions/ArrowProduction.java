package component.productions;

/** one rule: a message and what handling it does */
public class ArrowProduction extends Production.Composed {
  public ArrowProduction(Production lhs, Production rhs) {
    super('>', lhs, rhs);
  }
}
