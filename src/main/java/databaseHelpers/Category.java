/*
 * Holds a category's id, name and description in private fields; getTitle returns the description,
 * as there is no separate title field.
 */
package databaseHelpers;

public class Category {
	private int _id;
	private String _name;
	private String _desc;


	public Category(int id, String Name, String desc){
		this._id = id;
		this._name = Name;
		this._desc = desc;
	}

	public void setID(int id){
		this._id = id;
	}

	public int getID(){
		return this._id;
	}

	public void setName(String Name){
		this._name = Name;
	}

	public String getName(){
		return this._name;
	}

	public void setDesc(String desc){
		this._desc = desc;
	}

	public String getTitle(){
		return this._desc;
	}
}
