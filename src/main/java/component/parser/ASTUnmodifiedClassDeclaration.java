/*
 * Class declaration node that handles both the componentclass form and the plain class form. Two
 * fields mark the component form, whose name is fields[1]. That form prints a public class
 * extending component.system.Component unless an explicit superclass name is given, and it warns
 * about redundant or component-to-component inheritance. Otherwise fields[0] is the name, and
 * children are emitted with extends and implements keywords. generateProductions sets the current
 * class name while the body's productions are built, so hidden-field nodes can read it.
 */
package component.parser;

import component.productions.Production;

public class ASTUnmodifiedClassDeclaration extends SimpleNode {

	public ASTUnmodifiedClassDeclaration(int i) {
		super(i);
	}

	public void generateSource() {
		if (fields.length == 2) {
			boolean inherited = false;

			output("public class ");
			output(fields[1]);
			for (int i = 0; i < children.length; i++) {
				SimpleNode sn = (SimpleNode) children[i];
				if (sn instanceof ASTName) {
					String s = sn.toString();
					if ((s.compareTo("Component") == 0)
							|| (s.compareTo("component.system.Component") == 0)) {
						warning("you don't have to inherit from Component when using componentclass");
					} else {
						warning("components extending other components may be faulty");
					}
					output(" extends ");
					sn.generateSource();
					output("\n");
					inherited = true;
				} else if (sn instanceof ASTNameList) {
					// Even without an extends clause, the Component superclass is printed before
					// implements.
					if (inherited == false) {
						output(" extends component.system.Component\n");
						inherited = true;
					}
					output(" implements ");
					sn.generateSource();
					output("\n");
				} else {
					// A body reached without any superclass gets Component added here.
					if (inherited == false) {
						output(" extends component.system.Component\n");
					}
					sn.generateSource();
					output("\n");
					// Warns when ASTMethodDeclaration.messageused is still false.
					if (ASTMethodDeclaration.messageused == false) {
						warning(" consider using the 'message' keyword");
					}
				}
			}
		} else {
			output("class ");
			output(fields[0]);
			for (int i = 0; i < children.length; i++) {
				SimpleNode sn = (SimpleNode) children[i];
				if (sn instanceof ASTName) {
					String s = sn.toString();
					if ((s.compareTo("Component") == 0)
							|| (s.compareTo("component.system.Component") == 0)) {
						warning("use componentclass instead of extends Component");
					}
					output(" extends ");
				}
				if (sn instanceof ASTNameList) {
					output(" implements ");
				}
				sn.generateSource();
				output("\n");
			}
			output("\n");
		}
	}

	public Production generateProductions() {
		if (fields.length == 2) {
			setCurrentClassName(fields[1]);
		} else {
			setCurrentClassName(fields[0]);
		}

		// Only the last child, taken as the class body, yields productions.
		SimpleNode sn = (SimpleNode) children[children.length - 1];
		Production p = sn.generateProductions();
		// Cleared afterwards, so nodes outside this class see no class name.
		setCurrentClassName(null);
		return p;
	}
}
