package org.litepal;

import java.util.Arrays;
import java.util.List;

/** Stand-in for LitePal's FluentQuery (no registry serves it): a where clause with its arguments and an order. */
public class FluentQuery {
    private final String[] conditions;
    private String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** SQL order clause, e.g. "id desc" */
    public FluentQuery order(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length), orderBy);
    }
}
