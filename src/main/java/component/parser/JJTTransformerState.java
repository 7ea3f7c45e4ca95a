/*
 * Node stack for building the parse tree. Parser actions push finished nodes, and each open node
 * scope records a mark so that closing it can pop the nodes created since then as its children.
 * Marks of enclosing scopes are saved on a separate stack and restored on close or clear.
 * openNodeScope must precede closeNodeScope or clearNodeScope for the same node.
 */
package component.parser;

import java.util.Stack;

class JJTTransformerState {
	private Stack nodes;

	private Stack marks;

	private int sp; // number of nodes on stack

	private int mk; // current mark

	private boolean node_created;

	JJTTransformerState() {
		nodes = new Stack();
		marks = new Stack();
		sp = 0;
		mk = 0;
	}

	boolean nodeCreated() {
		return node_created;
	}

	void reset() {
		nodes.removeAllElements();
		marks.removeAllElements();
		sp = 0;
		mk = 0;
	}

	Node rootNode() {
		return (Node) nodes.elementAt(0);
	}

	void pushNode(Node n) {
		nodes.push(n);
		++sp;
	}

	Node popNode() {
		// Popping below the current mark means leaving a scope, so the previous mark is restored.
		if (--sp < mk) {
			mk = ((Integer) marks.pop()).intValue();
		}
		return (Node) nodes.pop();
	}

	Node peekNode() {
		return (Node) nodes.peek();
	}

	int nodeArity() {
		return sp - mk;
	}

	void clearNodeScope(Node n) {
		while (sp > mk) {
			popNode();
		}
		mk = ((Integer) marks.pop()).intValue();
	}

	void openNodeScope(Node n) {
		marks.push(new Integer(mk));
		mk = sp;
		n.jjtOpen();
	}

	/* Executed at the closure of a node. */
	void closeNodeScope(Node n, int num) {
		mk = ((Integer) marks.pop()).intValue();
		// Children pop last first, so counting num down keeps each at its original index; for num
		// 2, the second child goes into slot 1, then the first into slot 0.
		while (num-- > 0) {
			Node c = popNode();
			c.jjtSetParent(n);
			n.jjtAddChild(c, num);
		}
		n.jjtClose();
		pushNode(n);
		node_created = true;
	}

	/* Executed at the closure of a node. */
	void closeNodeScope(Node n, boolean condition) {
		if (condition) {
			int a = nodeArity();
			mk = ((Integer) marks.pop()).intValue();
			while (a-- > 0) {
				Node c = popNode();
				c.jjtSetParent(n);
				n.jjtAddChild(c, a);
			}
			n.jjtClose();
			pushNode(n);
			node_created = true;
		} else {
			// A false condition discards the scope without making a node, and the pushed children
			// stay on the stack.
			mk = ((Integer) marks.pop()).intValue();
			node_created = false;
		}
	}
}
