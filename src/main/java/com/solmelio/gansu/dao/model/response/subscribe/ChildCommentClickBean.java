package com.solmelio.gansu.dao.model.response.subscribe;

/**
 * Paging state of the replies opened under one comment.
 */
public class ChildCommentClickBean {
    public String parentId;
    public int pageNo;
    public int pageSize = 10;
    public int position;

    public ChildCommentClickBean(String parentId, int pageNo, int position) {
        this.parentId = parentId;
        this.pageNo = pageNo;
        this.position = position;
    }
}
