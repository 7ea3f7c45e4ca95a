package component.productions;

/**
 * A description of what a component does with its messages, as a small
 * grammar. Every static takes and gives null for "nothing".
 */
public abstract class Production implements Cloneable {

  /** a then b */
  public static Production sequence(Production a, Production b) {
    if (a == null) return b;
    if (b == null) return a;
    return new Composed(' ', a, b);
  }

  /** a or b */
  public static Production choice(Production a, Production b) {
    if (a == null && b == null) return null;
    return new Composed('|', a, b);
  }

  /** p any number of times */
  public static Production loop(Production p) {
    return p == null ? null : new LoopProduction(p);
  }

  /** a try body: it may end after any part of p */
  public static Production createtry(Production p) {
    return p == null ? null : new Composed('t', p, null);
  }

  /** a deep copy of p */
  public static Production deep(Production p) {
    return p == null ? null : p.copy();
  }

  /** a copy of this production; those holding others copy them too */
  protected Production copy() {
    try {
      return (Production) clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.toString());
    }
  }

  /** a sequence, a choice, a try or a rule */
  static class Composed extends Production {
    private final char kind;
    private Production first, second;

    Composed(char kind, Production first, Production second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
    }

    protected Production copy() {
      Composed c = (Composed) super.copy();
      c.first = deep(first);
      c.second = deep(second);
      return c;
    }

    public String toString() {
      switch (kind) {
        case '|': return "(" + side(first) + " |" + side(second) + " )";
        case 't': return "try( " + first + " )";
        case '>': return second == null ? first + " ->" : first + " -> " + second;
        default: return first + " " + second;
      }
    }

    private static String side(Production p) {
      return p == null ? "" : " " + p;
    }
  }
}
