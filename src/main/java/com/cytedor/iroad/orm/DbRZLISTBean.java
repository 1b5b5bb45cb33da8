/*
 * Maps an empty entity with no columns of its own onto the tb_ZgConStructBendi table for ORMLite.
 */
package com.cytedor.iroad.orm;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_ZgConStructBendi")
public class DbRZLISTBean {
}
