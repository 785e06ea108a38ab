// Stand-in for the forked atv TreeNode's TreeNodeSelectedChangeListener, which the served atv 1.2.9
// lacks: setSelected reports to the listener, and isAllChildrenSelected says whether every child
// of a node is selected.
package com.unnamed.b.atv.model;

public class SelectableTreeNode extends TreeNode {
    public interface TreeNodeSelectedChangeListener {
        void onSelectedChange(TreeNode node, boolean selected);
    }

    private TreeNodeSelectedChangeListener selectedChangeListener;

    public SelectableTreeNode(Object value) {
        super(value);
    }

    public void setSelectedChangeListener(TreeNodeSelectedChangeListener listener) {
        selectedChangeListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selectedChangeListener != null) {
            selectedChangeListener.onSelectedChange(this, selected);
        }
    }

    public static boolean isAllChildrenSelected(TreeNode node) {
        if (node.getChildren().isEmpty()) {
            return false;
        }
        for (TreeNode child : node.getChildren()) {
            if (!child.isSelected()) {
                return false;
            }
        }
        return true;
    }
}
