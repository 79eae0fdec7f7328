package com.d;

import com.orm.SugarRecord;

/**
 * Stands in for the shrunk name of SugarRecord; the real one (Sugar ORM 1.5) stores the rows.
 */
public class d extends SugarRecord {
}
