/*
 * Value object that pairs a cell index with that cell's fluid content, sent by Pipe as the Value
 * of Update messages to observers.
 */
package component.examples.conduit;

public class ConduitUpdateInfo {

    private int cell, content;

    public ConduitUpdateInfo(int aCell, int aContent) {
	cell = aCell;
	content = aContent;
    }

    public int getCell() {
	return cell;
    }

    public int getContent() {
	return content;
    }
}
